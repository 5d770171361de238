package com.velberen.android.appauth3.common.internal.crypto
