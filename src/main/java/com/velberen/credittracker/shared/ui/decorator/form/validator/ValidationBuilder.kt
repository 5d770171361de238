package com.velberen.credittracker.shared.ui.decorator.form.validator

import java.math.BigDecimal

/** Collects the checks of a form question, in order, into one [CompositeValidator]. */
class ValidationBuilder {
    private val validators = mutableListOf<Validator<String>>()

    fun required(errorMessage: String) {
        validators.add(RequiredValidator(errorMessage))
    }

    fun numeric(errorMessage: String) {
        validators.add(NumericValidator(errorMessage))
    }

    fun range(min: Number?, max: Number?, errorMessage: String) {
        validators.add(NumberRangeValidator(min, max, errorMessage))
    }

    fun currencyRange(min: BigDecimal?, max: BigDecimal?, errorMessage: String, currency: String) {
        validators.add(CurrencyValidator(min, max, errorMessage, currency))
    }

    fun build(): Validator<String> = CompositeValidator(validators.toList())
}
