/*
 * Renders a dialog action button by turning dialog-level options into a tertiary StandardButton.
 * DialogButton is called with a DialogButtonScope receiver, picks the color from the dialog type,
 * and substitutes a no-op handler when no click callback is given.
 */
package com.velberen.gravity.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.dialog.model.DialogButtonType

class DialogButtonScope {

    @Composable
    fun DialogButton(
        modifier: Modifier = Modifier,
        text: String = "",
        secondaryText: String? = null,
        type: DialogButtonType = DialogButtonType.DEFAULT,
        icon: ImageVector? = null,
        position: IconPosition = IconPosition.LEADING,
        isDisabled : Boolean = false,
        isEnabled : Boolean = true,
        loadingType: LoadingButtonType = LoadingButtonType(),
        onClick: (() -> Unit)? = null,
    ) {
        // When onClick is null, a remembered lambda calling noOp is used, so StandardButton always
        // gets a handler and keeps the same instance across recompositions.
        val finalOnClick = onClick ?: remember {
            { noOp() }
        }
        // Only CRITICAL maps to DANGER; every other DialogButtonType gets DEFAULT.
        val buttonColor = if (type == DialogButtonType.CRITICAL) ButtonColor.DANGER else ButtonColor.DEFAULT
        // The button is enabled only when isEnabled is true and isDisabled is false, so
        // isEnabled=true with isDisabled=true yields a disabled button.
        StandardButton(
            modifier = modifier,
            onClick = finalOnClick,
            text = text,
            iconPosition = position,
            buttonType = ButtonType.TERTIARY,
            buttonColor = buttonColor,
            icon = icon,
            enabled = isEnabled && !isDisabled,
            loadingType = loadingType
        )
    }

    private fun noOp() {
    }
}
