package com.velberen.android.identity.contactless
