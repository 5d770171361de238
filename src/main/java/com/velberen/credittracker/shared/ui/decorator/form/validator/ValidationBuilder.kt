package com.velberen.credittracker.shared.ui.decorator.form.validator

import java.math.BigDecimal

/** Collects a question's checks in order; [build] gives a validator that stops at the first failure. */
class ValidationBuilder {
    /**
     * Checks run in the order they were added, and the first failure's message is the one
     * reported.
     */
    private val validators = mutableListOf<Validator<String>>()

    fun required(errorMessage: String) {
        validators += RequiredValidator<String>(errorMessage)
    }

    fun numeric(errorMessage: String) {
        validators += NumericValidator(errorMessage)
    }

    fun range(min: Int?, max: Int?, errorMessage: String) {
        validators += NumberRangeValidator(min, max, errorMessage)
    }

    /** An amount between [min] and [max], written with the [currency] sign in front. */
    fun currencyRange(min: BigDecimal?, max: BigDecimal?, errorMessage: String, currency: String) {
        validators += CurrencyValidator(min, max, errorMessage, currency)
    }

    /**
     * Copies the list, so checks added after build() do not change a validator that was already
     * built.
     */
    fun build(): Validator<String> = CompositeValidator(validators.toList())
}
