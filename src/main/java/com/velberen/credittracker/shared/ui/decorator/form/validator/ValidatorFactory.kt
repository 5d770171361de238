/*
 * Builds string validators for a form question by passing its required flag, input type and
 * validation limits to a ValidationBuilder and then calling build. The three public entry points
 * differ only in which rules they add, and each delegates to its own private builder. A missing
 * error message or currency type is passed on as an empty string.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.InputType
import java.math.BigDecimal

object ValidatorFactory {

    fun create(question: FormQuestion): Validator<String> {
        return buildFull(question)
    }

    fun createRequired(question: FormQuestion): Validator<String> {
        return buildRequired(question)
    }

    fun createRequiredMessage(question: FormQuestion): Validator<String> {
        return buildRequiredMessage(question)
    }

    /**
     * Returns Valid carrying the input unchanged, including null, whatever the type.
     */
    fun <T> emptyValidator(): Validator<T> {
        return object : Validator<T> {
            override fun validate(value: T?): ValidationResult {
                return ValidationResult.Valid(value)
            }
        }
    }

    private fun buildFull(question: FormQuestion): Validator<String> {
        return with(ValidationBuilder()) {
            // Comparing with true means a null required flag is treated as not required.
            if (question.required == true) {
                required(errorMessage = question.validations?.errorMessage ?: "")
            }

            // NUMBER adds numeric and then range, CURRENCY adds only currencyRange, and any other
            // or null input type adds no type rule.
            when (question.inputDetails?.inputType) {
                InputType.NUMBER -> {
                    numeric(errorMessage = question.validations?.errorMessage ?: "")
                    range(
                        min = question.validations?.min,
                        max = question.validations?.max,
                        errorMessage = question.validations?.errorMessage ?: ""
                    )
                }

                // The limits go through toLong before BigDecimal.valueOf, so any fraction they
                // carry is dropped.
                InputType.CURRENCY -> currencyRange(
                    min = question.validations?.min?.let { BigDecimal.valueOf(it.toLong()) },
                    max = question.validations?.max?.let { BigDecimal.valueOf(it.toLong()) },
                    errorMessage = question.validations?.errorMessage ?: "",
                    currency = question.inputDetails?.currencyType ?: ""
                )

                else -> Unit
            }

            build()
        }
    }

    private fun buildRequired(question: FormQuestion): Validator<String> {
        return with(ValidationBuilder()) {
            if (question.required == true) {
                required(errorMessage = question.validations?.errorMessage ?: "")
            }
            // Unlike buildFull, this adds numeric and range whatever the question's input type.
            numeric(errorMessage = question.validations?.errorMessage ?: "")

            range(
                min = question.validations?.min,
                max = question.validations?.max,
                errorMessage = question.validations?.errorMessage ?: ""
            )

            build()
        }
    }

    private fun buildRequiredMessage(question: FormQuestion): Validator<String> {
        return with(ValidationBuilder()) {
            if (question.required == true) {
                // Adds only the required rule.
                required(errorMessage = question.validations?.errorMessage ?: "")
            }

            build()
        }
    }
}
