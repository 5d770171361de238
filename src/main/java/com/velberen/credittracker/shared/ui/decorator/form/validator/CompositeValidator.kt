/*
 * Runs a list of validators on one value in order and reports the first failure, or success.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

class CompositeValidator<T>(
    private val validators: List<Validator<T>>
) : BaseValidator<T>() {

    override fun validate(value: T?): ValidationResult {

        for (validator in validators) {

            val result = validator.validate(value)

            // The first Invalid is returned as is, so later validators never run. An empty list
            // always yields Valid.
            if (result is ValidationResult.Invalid) return result
        }

        return valid(value)
    }
}
