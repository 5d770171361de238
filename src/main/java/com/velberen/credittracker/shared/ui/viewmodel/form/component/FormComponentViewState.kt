/*
 * Bundles the form component's decorators, validator and one-shot event, and builds a submission
 * request body from them: the form id comes from the decorator and the answers come from the
 * validator.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form.component

import com.velberen.credittracker.api.model.page.form.FormRequestBody
import com.velberen.credittracker.shared.ui.decorator.form.FormComponentButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.form.FormComponentDecorator
import com.velberen.credittracker.shared.ui.decorator.form.InputSectionDecorator
import com.velberen.credittracker.shared.ui.decorator.form.SubmitButtonState
import com.velberen.credittracker.shared.ui.decorator.form.validator.FormQuestionsValidator
import com.velberen.credittracker.shared.util.ConsumableEvent

/**
 * Aggregated state for the form component
 */
data class FormComponentViewState(
    val decorator: FormComponentDecorator = FormComponentDecorator(),
    val inputSectionDecorator: InputSectionDecorator = InputSectionDecorator(),
    val buttonDecorator: FormComponentButtonDecorator = FormComponentButtonDecorator(),
    val validator: FormQuestionsValidator = FormQuestionsValidator(),
    val event: ConsumableEvent<FormComponentEvent> = ConsumableEvent()
) {

    /**
     * True only when the button decorator's state is VALID, and false for every other state.
     */
    fun isSubmitButtonValid() = buttonDecorator.state == SubmitButtonState.VALID

    /**
     * Maps each validator input to its question id and answer, keeping the validator's order.
     */
    private fun toQuestionDataList() = validator.inputs()
        .map { questionInput ->
            FormRequestBody.FormData.QuestionData(
                questionInput.questionId,
                questionInput.answer
            )
        }

    /**
     * A null formId is sent as an empty string instead of failing.
     */
    fun toFormData() = FormRequestBody.FormData(
        decorator.formId ?: "",
        toQuestionDataList()
    )
}
