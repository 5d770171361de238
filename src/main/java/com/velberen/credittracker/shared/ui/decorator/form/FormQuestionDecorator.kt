/*
 * Wraps an API form question in a UI-side holder that carries its input configuration, validation
 * settings, a string validator and the current validity state. fromQuestion is the entry point: it
 * normalizes nullable API fields and picks a validator by question type. applyAnswer then runs
 * that validator on an answer and records the outcome on the same instance. Because errorMessage
 * and isValid are mutable constructor properties of a data class, they take part in equals,
 * hashCode and copy.
 */
package com.velberen.credittracker.shared.ui.decorator.form

import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.QuestionType
import com.velberen.credittracker.shared.ui.decorator.form.validator.ValidationResult
import com.velberen.credittracker.shared.ui.decorator.form.validator.Validator
import com.velberen.credittracker.shared.ui.decorator.form.validator.ValidatorFactory

/*
 * Decorates FormQuestion from api module
 * Constructs input details with corresponding validations
 */
data class FormQuestionDecorator (
    val questionId: String? = null,
    val label: String? = null,
    private val required: Boolean = false,
    private val inputConfig: InputConfigDecorator = InputConfigDecorator(),
    private val validations: ValidationsDecorator = ValidationsDecorator(),
    private var errorMessage: String? = null,
    private var isValid: Boolean = false,
    private val validator: Validator<String> = ValidatorFactory.emptyValidator()
) {
    companion object {
        fun fromQuestion(question: FormQuestion): FormQuestionDecorator {
            val questionId = question.questionId.orEmpty()
            val label = question.label.orEmpty()
            // A null required flag counts as false.
            val required = question.required == true
            val inputConfig = InputConfigDecorator.create(question.inputDetails)
            val validations = ValidationsDecorator.fromValidations(question.validations)
            
            // Any other type, including a null questionType, falls to the else branch.
            val validator = when (question.questionType) {
                QuestionType.NUMBER_PICKER -> ValidatorFactory.createRequired(question)
                QuestionType.RADIO_BUTTON -> ValidatorFactory.createRequiredMessage(question)
                else -> ValidatorFactory.create(question)
            }
            
            // errorMessage and isValid keep their defaults, so a fresh decorator reports invalid
            // until an answer is applied.
            return FormQuestionDecorator(
                questionId = questionId,
                label = label,
                required = required,
                inputConfig = inputConfig,
                validations = validations,
                validator = validator
            )
        }
        
        /**
         * Declared inside the companion, so callers need it in scope. It mutates this instance and
         * returns it rather than a copy, and its hashCode changes afterwards.
         */
        fun FormQuestionDecorator.applyAnswer(answer: String): FormQuestionDecorator {
            val validation = getValidator().validate(answer)
            return when (validation) {
                is ValidationResult.Valid<*> -> {
                    setValid(true)
                    // Clears any message left by an earlier invalid answer.
                    setErrorMessage(null)
                    this
                }
                is ValidationResult.Invalid -> {
                    setValid(false)
                    setErrorMessage(validation.getErrorMessage())
                    this
                }
            }
        }
    }
    
    fun getInputConfig(): InputConfigDecorator = inputConfig
    /**
     * These setters change validity state without running the validator.
     */
    fun setErrorMessage(message: String?) { errorMessage = message }
    fun getErrorMessage(): String? = errorMessage
    fun isValid(): Boolean = isValid
    fun setValid(valid: Boolean) { isValid = valid }
    fun getValidator(): Validator<String> = validator
}
