package com.velberen.android.identity.signin.biometric
