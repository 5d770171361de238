package com.velberen.gravity.verificationinput.textAlignment

/**
 * Where the verification input's error text sits under the fields (the errorAlignment attribute:
 * 0 left, 1 center).
 */
enum class VerificationInputTextAlignment {
    LEFT,
    CENTER;

    companion object {
        /**
         * Any value out of range, negatives included, falls back to LEFT, e.g. 2 gives LEFT.
         */
        fun fromInt(value: Int): VerificationInputTextAlignment = entries.getOrElse(value) { LEFT }
    }
}
