package com.velberen.android.identity.signin.internal.profile
