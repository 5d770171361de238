package com.velberen.android.identity.analytics.internal.oneanalytics
