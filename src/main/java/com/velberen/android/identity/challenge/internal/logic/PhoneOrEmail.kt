package com.velberen.android.identity.challenge.internal.logic

/**
 * The kind of contact point a one-time code goes to.
 */
enum class PhoneOrEmail {
    /**
     * Adding a kind breaks every exhaustive when over this enum until it handles the new entry.
     */
    PHONE,
    EMAIL,
}
