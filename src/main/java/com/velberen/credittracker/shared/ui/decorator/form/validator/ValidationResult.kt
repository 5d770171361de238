package com.velberen.credittracker.shared.ui.decorator.form.validator

/** The outcome of a [Validator]: the accepted value, or the message of the failed check. */
sealed class ValidationResult {
    /**
     * Valid carries the accepted value. Invalid exposes its message only through
     * getErrorMessage().
     */
    data class Valid<V>(val value: V) : ValidationResult()

    data class Invalid(private val errorMessage: String) : ValidationResult() {
        fun getErrorMessage(): String = errorMessage
    }
}
