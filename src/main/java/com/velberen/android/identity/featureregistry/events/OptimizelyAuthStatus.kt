package com.velberen.android.identity.featureRegistry.events

/**
 * Whether feature flags were fetched before or after sign-in, as the Optimizely events report it.
 */
enum class OptimizelyAuthStatus {
    PRE_AUTH,
    POST_AUTH
}
