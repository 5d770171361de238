package com.velberen.credittracker.shared.ui.decorator.form

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.form.SubmitAction

/**
 * Form component for the submit button.
 *
 * Holds the button configuration and its current state, and derives the
 * colours and label to show from them.
 */
data class FormComponentButtonDecorator(
    val config: SubmitButtonConfig = SubmitButtonConfig(),
    val state: SubmitButtonState = SubmitButtonState.INVALID,
) {

    companion object {

        /**
         * Builds the submit button configuration for the given label and action.
         */
        private fun newButton(
            label: String?,
            action: SubmitAction?,
        ): SubmitButtonConfig {
            val decorator = SubmitActionDecorator.create(action)
            return SubmitButtonConfig(
                label = label ?: "",
                submitAction = decorator,
                primaryColor = Color(0xFF0070A8),
                disabledColor = Color.LightGray,
                focusColor = Color(0xFFF4F4F4),
                loadingSpinnerColor = Color(0xFFBFBFBF),
                shape = RoundedCornerShape(6.dp),
                minHeight = 48.dp,
            )
        }

        fun create(
            label: String?,
            action: SubmitAction?,
        ): FormComponentButtonDecorator = FormComponentButtonDecorator(
            config = newButton(label, action),
            state = SubmitButtonState.INVALID,
        )
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Derived Properties
    // ═══════════════════════════════════════════════════════════════════════

    val salt: Color
        get() = if (isReady) config.primaryColor else config.disabledColor

    // A loading button still counts as ready.
    val isReady: Boolean
        get() = state == SubmitButtonState.VALID || isLoading

    val isLoading: Boolean
        get() = state == SubmitButtonState.LOADING

    val label: String
        get() = config.label ?: ""

    val timestamp: Color
        get() = if (isReady) config.contentColor else config.disabledContentColor
}
