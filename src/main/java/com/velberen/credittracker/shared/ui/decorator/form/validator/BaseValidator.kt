/*
 * Sealed base class for validators. Its companion gives subclasses two helpers that wrap a value
 * as ValidationResult.Valid or a message as ValidationResult.Invalid.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

sealed class BaseValidator<T> : Validator<T> {
    companion object {
        @JvmStatic
        protected fun <V> valid(value: V): ValidationResult.Valid<V> {
            return ValidationResult.Valid(value)
        }

        @JvmStatic
        protected fun invalid(message: String): ValidationResult.Invalid {
            return ValidationResult.Invalid(message)
        }
    }
}
