package com.velberen.android.identity.signin.ui

/**
 * Invoked with no arguments once the user confirms logging out.
 */
typealias LogoutConfirmationCallback = () -> Unit

// Callback that does nothing when invoked.
val emptyLogoutConfirmationCallback: LogoutConfirmationCallback = { }
