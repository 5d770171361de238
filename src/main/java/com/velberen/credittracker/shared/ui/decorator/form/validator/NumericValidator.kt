/*
 * Checks that a text field, when filled, parses as a Double. validate hands off through
 * validateValue to checkNumeric, and a failure reports fieldName.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

/**
 * NumericValidator - Decorator for validating numeric format
 */
class NumericValidator(
    private val fieldName: String
) : BaseValidator<String>() {
    
    override fun validate(value: String?): ValidationResult {
        return validateValue(value)
    }
    
    private fun validateValue(value: String?): ValidationResult {
        return checkNumeric(value)
    }
    
    private fun checkNumeric(value: String?): ValidationResult {
        // Blank input is accepted
        if (value.isNullOrBlank()) {
            // Passes null rather than the blank text on to valid.
            return valid(null)
        }
        
        if (value.toDoubleOrNull() == null) {
            return invalid(fieldName)
        }
        
        return valid(value)
    }
}
