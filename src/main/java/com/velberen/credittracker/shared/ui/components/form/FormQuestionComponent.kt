/*
 * Chooses which composable renders one form question based on its question type, passing the same
 * modifier and data through unchanged.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.QuestionType
import com.velberen.credittracker.shared.ComponentData

@Composable
fun FormQuestionComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The unchecked cast throws when data.component is not a FormQuestion, so only question
    // components may be routed here.
    val questionType = (data.component as FormQuestion).questionType
    when (questionType) {
        QuestionType.NUMBER_PICKER -> NumberPickerComponent(modifier, data)
        QuestionType.RADIO_BUTTON -> RadioButtonComponent(modifier, data)
        // Any other or missing question type is shown as an input field
        else -> renderInputComponent(modifier, data)
    }
}
