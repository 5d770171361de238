package com.velberen.android.identity.challenge.internal

/**
 * The material of the card last read in a challenge, kept for the feature registry, which resolves
 * card-specific feature states by it; null until a card has been read.
 */
class CardMaterialRepo {
    /**
     * Volatile, so a card read on one thread is seen by readers on another.
     */
    @Volatile
    var cardMaterial: String? = null
}
