package com.velberen.android.identity.networking
