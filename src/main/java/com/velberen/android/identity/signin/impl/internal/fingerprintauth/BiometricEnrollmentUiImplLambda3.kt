package com.velberen.android.identity.signin.impl.internal.fingerprintauth
