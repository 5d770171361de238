package com.velberen.android.appauth3.internal.domain.appauth

/**
 * Key Id.
 */
internal typealias KeyIdentifier = String
