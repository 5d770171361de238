package com.velberen.credittracker.precustomerflow

/**
 * Where an enrolment out-of-wallet answer response sends the screen: the callback puts [value] in
 * the state it hands on.
 */
enum class OowDestination(val value: Int) {
    /**
     * The fragment reads 1 up to the entry count as these values and anything larger as a
     * navigation id. Adding an entry moves that bound.
     */
    ADDITIONAL_OOW_QUESTIONS(1),
    ENROLLMENT_COMPLETE(2),
    INELIGIBLE_ALT_CREDENTIALS(3),
    INSUFFICIENT_ACCESS(4),
    MAX_IDV_ATTEMPTS_EXCEEDED(5),
    FALL_BACK_TO_LEGACY(6)
}
