package com.velberen.gravity.compose.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.textfield.InsertMode
import com.velberen.gravity.compose.utils.textfield.TextRangeListSaver
import com.velberen.gravity.compose.utils.textfield.TextRangeSaver
import com.velberen.gravity.compose.utils.textfield.applyInsertMode
import com.velberen.gravity.textformatter.TextFormatter

/**
 * A single-line form text input: the label above the field, the field, then the helper content.
 *
 * @param value the text shown; every edit is reported through [onValueChange]
 * @param status [TextInputStatus.ERROR] draws the field in the error colour
 * @param formatter shows the value formatted (separators, masks) without changing it
 * @param maxLength longer input is trimmed according to [insertMode] before it is reported
 * @param supportingText helper content shown under the field
 * @param helperContent helper content shown under the field, after [supportingText]
 */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    status: TextInputStatus = TextInputStatus.NEUTRAL,
    formatter: TextFormatter? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingContent: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    helperContent: (@Composable () -> Unit)? = null,
    maxLength: Int? = null,
    insertMode: InsertMode = InsertMode.DEFAULT,
) {
    // The cursor and the IME composition survive recomposition; the text itself is the caller's.
    var selection by rememberSaveable(stateSaver = TextRangeSaver) { mutableStateOf(TextRange(value.length)) }
    var composition by rememberSaveable(stateSaver = TextRangeListSaver) { mutableStateOf<TextRange?>(null) }
    // The caller may change value between edits, so the saved selection is clamped: a cursor at 8
    // in a 5-character value becomes 5. A composition ending past the text is dropped.
    val fieldValue = TextFieldValue(
        text = value,
        selection = TextRange(selection.start.coerceIn(0, value.length), selection.end.coerceIn(0, value.length)),
        composition = composition?.takeIf { it.end <= value.length }
    )
    val isError = status == TextInputStatus.ERROR

    // The label is drawn above the field, not in the field's own label slot.
    Column(modifier = modifier) {
        if (label != null) {
            label()
        }
        // applyInsertMode reports the trimmed text through onValueChange and returns where the
        // cursor and composition go. A null maxLength means no limit (Int.MAX_VALUE).
        OutlinedTextField(
            value = fieldValue,
            onValueChange = { input ->
                val (newSelection, newComposition) = applyInsertMode(
                    insertMode,
                    input,
                    fieldValue,
                    maxLength ?: Int.MAX_VALUE,
                    onValueChange
                )
                selection = newSelection
                composition = newComposition
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = GravityTheme.spacing.spacingMd.dp)
                .testTag("grv_compose_text_input_field"),
            leadingIcon = leadingContent,
            isError = isError,
            visualTransformation = formatter ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(GravityTheme.colors.textAndIcon.textAndIconDefault),
                errorBorderColor = GravityTheme.colors.content.critical,
            )
        )
        if (supportingText != null) {
            supportingText()
        }
        if (helperContent != null) {
            helperContent()
        }
    }
}
