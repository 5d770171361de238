package com.velberen.android.identity.contactless

public enum class ContactlessCardType {
    CREDIT,
    DEBIT;

    /**
     * of throws IllegalArgumentException for anything but credit or debit, the empty string
     * included.
     */
    public companion object {
        /** The type named by [value], in any case. */
        @JvmStatic
        public fun of(value: String): ContactlessCardType = valueOf(value.uppercase())
    }
}
