package com.velberen.android.appauth3.internal.domain.appauth

/**
 * Package Name of Android app.
 */
internal typealias PackageName = String
