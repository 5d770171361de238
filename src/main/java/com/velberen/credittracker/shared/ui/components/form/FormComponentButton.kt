/*
 * Draws a full-width form submit button whose look, state and click payload all come from a
 * FormComponentButtonDecorator. A click hands the caller a FormComponentAction.Submit carrying the
 * submit action's key and linkDetails, and the caller decides what to do with it. The decorator's
 * isReady value controls whether the button is enabled. Its salt and timestamp values become the
 * background and content colours, and isLoading swaps the label for a spinner.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velberen.credittracker.shared.ui.decorator.form.FormComponentButtonDecorator
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentAction

/**
 * Renders the form's submit button; a click reports a [FormComponentAction.Submit]
 * built from the decorator's submit action.
 */
@Composable
fun FormComponentButton(
    decorator: FormComponentButtonDecorator = FormComponentButtonDecorator(),
    onClick: (FormComponentAction) -> Unit
) {
    // Only isReady sets enabled, so a disabled Material Button drops clicks and no Submit is sent;
    // height comes from config.minHeight and the label doubles as the test tag.
    Button(
        onClick = {
            onClick(
                FormComponentAction.Submit(
                    decorator.config.submitAction.key,
                    decorator.config.submitAction.linkDetails
                )
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(decorator.config.minHeight)
            .testTag(decorator.label),
        enabled = decorator.isReady,
        shape = decorator.config.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = decorator.salt,
            contentColor = decorator.timestamp
        )
    ) {
        // Button content depends on the current state (loading vs normal)
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The spinner is drawn in White, not the decorator's content colour. The fixed height
            // and full width keep the button's size when the label is swapped out, and tests can
            // still find it by its label tag while loading.
            if (decorator.isLoading) {
                // Show loading state
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                // Show normal button content with dynamic label
                Text(
                    text = decorator.label,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
