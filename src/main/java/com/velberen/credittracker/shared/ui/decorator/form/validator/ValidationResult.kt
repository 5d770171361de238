package com.velberen.credittracker.shared.ui.decorator.form.validator

/** What a [Validator] found: the value passed, or the message telling why it did not. */
sealed class ValidationResult {
    data class Valid<V>(val value: V) : ValidationResult()

    data class Invalid(val error: String) : ValidationResult()
}
