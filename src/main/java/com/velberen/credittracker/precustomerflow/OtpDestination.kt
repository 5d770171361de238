package com.velberen.credittracker.precustomerflow

/**
 * Where an enrolment one-time passcode response sends the screen: the callbacks put [value] in the
 * state they hand on, and the screen reads it back with [fromId].
 */
enum class OtpDestination(val value: Int) {
    /**
     * Numbered apart from OowDestination (here 1 is completion), so a value only means something
     * with its own enum.
     */
    ENROLLMENT_COMPLETE(1),
    OTP_ANSWER_PROMPT(2),
    INELIGIBLE_ALT_CREDENTIALS(3),
    MAX_IDV_ATTEMPTS_EXCEEDED(4),
    FALL_BACK_TO_LEGACY(5),
    INSUFFICIENT_ACCESS(6);

    companion object {
        /** The destination whose value is [id], or null for any other id (0: none). */
        @JvmStatic
        fun fromId(id: Int): OtpDestination? = entries.firstOrNull { it.value == id }
    }
}
