/*
 * Pairs a validation state with two integer resource ids for display, so the ids are chosen in one
 * place. The companion's from picks the ids for a given state and builds a new instance. failed,
 * passed and notValidated instead return one instance per state, built once through from. Because
 * equals and hashCode compare all three properties, a fresh from result equals the shared instance
 * for the same state.
 */
package com.velberen.credittracker.shared.util

data class LiveValidation(
    private val passedInstance: Int,
    private val stateIndexA: Int,
    @JvmField var validationResult: ValidationResult,
) {

    fun getIconResId(): Int {
        return passedInstance
    }

    fun getColorResId(): Int {
        return stateIndexA
    }

    fun isPassed(): Boolean {
        // The states are singleton objects, so this is an identity check against the passed
        // object.
        return validationResult == ValidationResult.ValidationResultPassed
    }

    override fun hashCode(): Int {
        var result = passedInstance
        // Combines all three properties with multiplier 31, matching equals so equal instances
        // hash alike.
        result = result * 31 + stateIndexA
        result = result * 31 + validationResult.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveValidation) return false
        if (passedInstance != other.passedInstance) return false
        if (stateIndexA != other.stateIndexA) return false
        if (validationResult != other.validationResult) return false
        return true
    }

    sealed class ValidationResult {
        object ValidationResultPassed : ValidationResult()
        object ValidationResultFailed : ValidationResult()
        object ValidationResultNotValidated : ValidationResult()
    }

    companion object {
        /**
         * These three are built once, in declaration order, when the companion is first
         * initialized.
         */
        private val FAILED: LiveValidation = from(ValidationResult.ValidationResultFailed)

        private val PASSED: LiveValidation = from(ValidationResult.ValidationResultPassed)

        private val NOT_VALIDATED: LiveValidation = from(ValidationResult.ValidationResultNotValidated)

        // Each state maps to a drawable resource id and a color resource id.
        fun from(result: ValidationResult): LiveValidation {
            // The when is exhaustive over the sealed class, so adding a state will not compile
            // until it gets a branch here.
            return when (result) {
                is ValidationResult.ValidationResultNotValidated -> LiveValidation(2131234054, 2131101838, result)
                is ValidationResult.ValidationResultPassed -> LiveValidation(2131234037, 2131099951, result)
                is ValidationResult.ValidationResultFailed -> LiveValidation(2131234045, 2131101832, result)
            }
        }

        fun failed(): LiveValidation {
            return FAILED
        }

        fun passed(): LiveValidation {
            return PASSED
        }

        fun notValidated(): LiveValidation {
            return NOT_VALIDATED
        }
    }
}
