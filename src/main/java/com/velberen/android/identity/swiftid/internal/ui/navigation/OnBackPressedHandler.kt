/*
 * Names a no-argument function type that returns a Boolean.
 */
package com.velberen.android.identity.swiftid.internal.ui.navigation

internal typealias OnBackPressedHandler = () -> Boolean
