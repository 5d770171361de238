/*
 * Gives label content a composable Label that renders a full-width Text. The Text is styled and
 * colored through CheckboxPrimaryLabelDefaults, using the checkbox state and text-layout callback
 * held by this scope.
 */
package com.velberen.gravity.compose.checkbox.scopes.label

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import com.velberen.gravity.compose.checkbox.CheckboxState

class CheckboxPrimaryLabelScope(
    private val checkboxState: CheckboxState,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {

    @Composable
    fun Label(
        text: String,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier is kept, with fillMaxWidth appended after it, and the result
        // shadows the parameter.
        val modifier = modifier
            .fillMaxWidth()

        val labelTextStyle = CheckboxPrimaryLabelDefaults.labelTextStyle()

        val labelColor = CheckboxPrimaryLabelDefaults.labelColor(checkboxState)

        // Each layout result of this Text goes to the scope's onTextLayout.
        Text(
            text = text,
            modifier = modifier,
            color = labelColor,
            style = labelTextStyle,
            onTextLayout = onTextLayout
        )
    }

}
