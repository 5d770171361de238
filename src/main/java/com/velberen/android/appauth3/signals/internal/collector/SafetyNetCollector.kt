package com.velberen.android.appauth3.signals.internal.collector
