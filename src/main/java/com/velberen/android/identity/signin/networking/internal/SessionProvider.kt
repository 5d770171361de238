package com.velberen.android.identity.signin.networking.internal
