/*
 * Copies the error message, minimum and maximum from a possibly null Validations into a mutable
 * data class whose fields can be changed afterwards.
 */
package com.velberen.credittracker.shared.ui.decorator.form

import com.velberen.credittracker.api.model.page.form.Validations
import com.velberen.credittracker.shared.util.computeOrGet

/**
 * A decorator for [Validations].
 */
data class ValidationsDecorator(
    @JvmField var errorMessage: String? = null,
    @JvmField var min: Int? = null,
    @JvmField var max: Int? = null
) {
    companion object {
        fun fromValidations(validations: Validations?): ValidationsDecorator {
            val source = validations.computeOrGet { emptyValidations() }
            // Values are passed by position, so reordering the constructor parameters would
            // silently swap min and max.
            return ValidationsDecorator(
                source.errorMessage,
                source.min,
                source.max
            )
        }

        /**
         * Builds a Validations from its constructor defaults, passed lazily as the fallback for
         * computeOrGet.
         */
        private fun emptyValidations() = Validations()
    }
}
