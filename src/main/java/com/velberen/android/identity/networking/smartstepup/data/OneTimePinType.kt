package com.velberen.android.identity.networking.smartstepup.data

/**
 * How a one-time pin is delivered: typed in by the customer ([NORMAL]) or answered in the message
 * itself ([INTERACTIVE]); [value] is the form the responses carry.
 */
enum class OneTimePinType(val value: String) {
    NORMAL("NORMAL"),
    INTERACTIVE("INTERACTIVE");

    companion object {
        /**
         * Matches value exactly, with case. An unknown value throws NoSuchElementException rather
         * than giving null.
         */
        fun fromValue(value: String): OneTimePinType = entries.first { it.value == value }
    }
}
