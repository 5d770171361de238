package com.velberen.android.identity.featureregistry.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Tells the feature registry whether the user is logged in, as the app reports it: [sync] asks the
 * app again, and [isLoggedIn] emits each answer once known.
 */
internal interface IsLoggedInProviderForFeatureRegistry {

    val isLoggedIn: Flow<Boolean>

    suspend fun sync()

    /** Asks the app again and returns its answer. */
    suspend fun isLoggedIn(): Boolean {
        sync()
        return isLoggedIn.first()
    }

    /** [isLoggedIn] as the check the Optimizely wrapper is handed. */
    val loggedInCheck: suspend () -> Boolean
        get() = { isLoggedIn() }
}
