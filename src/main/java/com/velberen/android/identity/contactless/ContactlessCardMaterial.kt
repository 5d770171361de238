package com.velberen.android.identity.contactless

/** What a card is made of; a metal card can't be read by tapping it. */
public enum class ContactlessCardMaterial {
    METAL,
    /**
     * A card's material may also be null.
     */
    PLASTIC
}
