package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.errorhandler.ErrorHandler

/**
 * Holds the logged-in state the app last reported to the feature registry's providers.
 */
internal class IsLoggedInBooleanWithErrorHandlingDelegate(
    private val errorHandler: ErrorHandler,
) {
    /** The last state reported; logged out until the app answers. */
    var lastValue: Boolean = false
        private set

    /** Takes the state the app reported and hands it back. */
    fun isLoggedIn(value: Boolean): Boolean {
        lastValue = value
        return value
    }

    /** Takes the state a sync read from the app. */
    fun errorHandler(value: Boolean) {
        isLoggedIn(value)
    }
}
