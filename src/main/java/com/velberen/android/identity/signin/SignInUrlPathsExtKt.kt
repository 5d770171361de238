package com.velberen.android.identity.signin
