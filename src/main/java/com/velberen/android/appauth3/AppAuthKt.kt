package com.velberen.android.appauth3
