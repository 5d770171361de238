package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureRegistry.events.OptimizelyAuthStatus

internal fun AuthStatus.toOptimizelyAuthStatus(): OptimizelyAuthStatus {
    // Exhaustive when with no else branch, so a new AuthStatus value fails compilation until it is
    // mapped here.
    return when(this) {
        AuthStatus.PRE_AUTH -> OptimizelyAuthStatus.PRE_AUTH
        AuthStatus.POST_AUTH -> OptimizelyAuthStatus.POST_AUTH
    }
}

/**
 * Whether the user is signed in when the feature flags are fetched.
 */
enum class AuthStatus {
    PRE_AUTH,
    POST_AUTH
}
