package com.velberen.android.appauth3.internal.data.model
