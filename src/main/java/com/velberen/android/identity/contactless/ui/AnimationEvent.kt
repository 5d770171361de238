package com.velberen.android.identity.contactless.ui

/** The card-tap animation's stages, as the animation controllers play and report them. */
enum class AnimationEvent {
    VARIANT_READY_INITIAL,
    READY_INITIAL,
    METAL_READY_INITIAL,
    VALIDATING,
    /**
     * When this ends, the card-tap screen exits and returns success.
     */
    VALIDATION_SUCCESS
}
