package com.velberen.android.appauth3.internal.domain.appauth
