/*
 * Checks that a text field, when filled, parses as a number within optional inclusive bounds.
 * validate hands off to validateValue, which calls checkRange, and every failure reports
 * fieldName.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

/**
 * NumberRangeValidator - Decorator for validating value ranges
 */
class NumberRangeValidator(
    private val min: Number?,
    private val max: Number?,
    private val fieldName: String
) : BaseValidator<String>() {
    
    override fun validate(value: String?): ValidationResult {
        return validateValue(value)
    }
    
    private fun validateValue(value: String?): ValidationResult {
        return checkRange(value)
    }
    
    private fun checkRange(value: String?): ValidationResult {
        // Blank input is accepted
        if (value.isNullOrBlank()) {
            return valid(null)
        }
        
        // Unparseable text such as "12a" fails before any bound is looked at.
        val numericValue = value.toDoubleOrNull() ?: return invalid(fieldName)
        
        // A null bound is skipped and the bounds are inclusive: with min 0 and max 100, "100"
        // passes while "-1" and "100.5" fail. Because the comparison is negated, a NaN value fails
        // any set bound.
        if (min != null && !(numericValue >= min.toDouble())) {
            return invalid(fieldName)
        }
        
        if (max != null && !(numericValue <= max.toDouble())) {
            return invalid(fieldName)
        }
        
        return valid(value)
    }
}
