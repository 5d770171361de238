package com.velberen.android.appauth3.internal

internal interface AppAuthSdkGraph
