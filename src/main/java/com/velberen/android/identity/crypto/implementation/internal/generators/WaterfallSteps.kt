package com.velberen.android.identity.crypto.implementation.internal.generators

/**
 * The key generation steps a waterfall may try, strongest first.
 */
enum class WaterfallSteps {
    /**
     * The declaration order runs from strongest to weakest, so a new step goes in by strength.
     */
    UP_TO_GENERATE_EC,
    UP_TO_GENERATE_EC_NO_BOX_WITH_ATTEST,
    UP_TO_GENERATE_EC_NO_BOX,
    UP_TO_GENERATE_RSA,
    UP_TO_GENERATE_EC_NO_KEYSTORE,
}
