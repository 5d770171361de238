/*
 * Returns a wrapper lambda that draws a field's content in a centered Box, with a hint text behind
 * it while the field is empty.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.velberen.credittracker.shared.ui.UIConstant

@Composable
private fun NumberPickerFieldBox(
    showHint: Boolean,
    value: String,
    hint: String,
): @Composable (@Composable () -> Unit) -> Unit = { content ->
    Box(Modifier, contentAlignment = Alignment.Center) {
        // The hint appears only if showHint is true, value is empty and hint is non-empty.
        if (showHint && value.isEmpty() && hint.isNotEmpty()) {
            Text(
                text = hint,
                modifier =
                    Modifier
                        .align(Alignment.CenterStart),
                style = UIConstant.Style.body().copy(color = UIConstant.Color.hint()),
            )
        }
        // Composed after the hint, so the content stacks above it.
        content()
    }
}
