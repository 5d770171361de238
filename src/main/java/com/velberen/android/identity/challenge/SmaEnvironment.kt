package com.velberen.android.identity.challenge

/**
 * The silent mobile auth back end the SDK talks to.
 */
enum class SmaEnvironment {
    /**
     * Declaration order sets the ordinals; QA is 0 and PROD is 1.
     */
    QA,
    PROD
}
