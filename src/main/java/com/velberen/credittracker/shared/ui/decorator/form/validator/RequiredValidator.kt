/*
 * Rejects a missing value for fieldName: null, empty or whitespace-only strings, and empty
 * collections all fail. Every other value, including 0 or false, goes to valid as given.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

/**
 * RequiredValidator - Decorator for validating required fields
 */
class RequiredValidator<T>(
    private val fieldName: String
) : BaseValidator<T>() {
    
    override fun validate(value: T?): ValidationResult {
        return checkRequired(value)
    }
    
    private fun checkRequired(value: T?): ValidationResult {
        if (value == null) {
            return invalid(fieldName)
        }
        
        if (value is String && value.isBlank()) {
            return invalid(fieldName)
        }
        
        // Only Collection is tested here, so an empty Map or an empty array still passes.
        if (value is Collection<*> && value.isEmpty()) {
            return invalid(fieldName)
        }
        
        return valid(value)
    }
}
