package com.velberen.android.identity.signin.universal.impl.internal
