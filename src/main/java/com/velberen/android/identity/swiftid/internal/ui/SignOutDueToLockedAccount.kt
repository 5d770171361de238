package com.velberen.android.identity.swiftid.internal.ui

internal class SignOutDueToLockedAccount(private val ui: SwiftIdActivity.Ui) {

	suspend fun signOutDueToLockedAccount(): Unit {
		// Fetches the sign-out action from the Ui and runs it
		@Suppress("UNCHECKED_CAST")
		val signOut = SwiftIdActivity.Ui.dispatch(
			arrayOf<Any?>(ui),
			-27184308,
			27184309,
			System.currentTimeMillis().toInt(),
		) as suspend () -> Any?
		signOut()
	}
}
