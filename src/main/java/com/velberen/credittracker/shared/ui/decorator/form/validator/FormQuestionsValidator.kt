/*
 * Tracks the answers given to form questions and works out whether the form can be submitted.
 * fromQuestions builds the starting state from each question's initial value. Each withInput call
 * then validates one answer, updates the matching decorator's valid flag and error message, and
 * returns a new instance with the updated answer cache and overall validity. Callers must keep the
 * returned instance, because the receiver's cache stays as it was while the decorators are shared
 * and changed in place.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.QuestionInput
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator
import com.velberen.credittracker.shared.ui.decorator.form.SubmitButtonState

data class FormQuestionsValidator(
    private var questions: List<FormQuestionDecorator> = emptyList(),
    private val cachedInputs: List<QuestionInput> = emptyList(),
    private var isFormValid: Boolean = false,
) {

    //Submit button is only VALID if all questions are valid
    fun submitState() = if (isFormValid) SubmitButtonState.VALID else SubmitButtonState.INVALID

    fun withInput(updateInput: ComponentAction.UpdateInput): FormQuestionsValidator {
        // Update cache
        val updatedInputs = cachedInputs.toMutableList()
        // An answer replaces the stored entry for its question id, and -1 means there is no entry
        // yet, so a new one is appended.
        val existingIndex = updatedInputs.indexOfFirst { it.questionId == updateInput.getQuestionId() }

        //Check validity
        val decorator = questions.find { it.questionId == updateInput.getQuestionId() }
        // If no decorator has this id, validationResult is null and the input is stored as
        // invalid, which keeps the whole form invalid.
        val validationResult = decorator?.getValidator()?.validate(updateInput.getAnswer())
        val isValidInput = validationResult is ValidationResult.Valid<*>

        if (existingIndex != -1) {
            updatedInputs[existingIndex] =
                updatedInputs.get(existingIndex).copy(answer = updateInput.getAnswer(), isValid = isValidInput)
        } else {
            updatedInputs.add(
                QuestionInput(
                    questionId = updateInput.getQuestionId(),
                    answer = updateInput.getAnswer(),
                    isValid = isValidInput
                )
            )
        }

        // Update the view
        decorator?.let { decorator ->
            decorator.setValid(isValidInput)
            // Update error message
            decorator.setErrorMessage(
                (validationResult as? ValidationResult.Invalid)?.getErrorMessage()
            )
        }

        //Validate overall validity
        val isFormValid = updatedInputs.all { it.isValid }

        // The copy reuses the same questions list and decorator objects rather than copying them.
        return copyWith(updatedInputs, isFormValid)
    }

    private fun copyWith(cacheInput: List<QuestionInput>, isValid: Boolean): FormQuestionsValidator =
        copy(cachedInputs = cacheInput, isFormValid = isValid)

    fun inputs(): List<QuestionInput> = this.cachedInputs

    companion object {

        //Create new object
        fun fromQuestions(questions: List<FormQuestion>): FormQuestionsValidator {
            // A form with no questions has nothing to answer, so it starts out submittable.
            if (questions.isEmpty()) return FormQuestionsValidator(isFormValid = true)
            val decorators = questions.map { FormQuestionDecorator.fromQuestion(it) }
                // Questions that already have a selected answer start out valid
                .map { decorator -> decorator.copy(isValid = decorator.getInputConfig().initialValue != null) }
            // Seeds one cache entry per question, so the form starts valid only if every question
            // has an initial value; one question without one makes the submit state INVALID until
            // it is answered validly.
            val cache = decorators.map { decorator ->
                QuestionInput(
                    questionId = decorator.questionId.orEmpty(),
                    answer = decorator.getInputConfig().initialValue?.toString().orEmpty(),
                    isValid = decorator.isValid()
                )
            }

            return FormQuestionsValidator(decorators, cache, cache.all { it.isValid })
        }

    }

}
