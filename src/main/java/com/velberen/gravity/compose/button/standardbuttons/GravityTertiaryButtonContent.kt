/*
 * Holds a tertiary button's row arguments and, when invoked inside a RowScope, passes them on to
 * LoadingButtonContent with type TERTIARY.
 */
package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonContent

/**
 * The flag named loading only chooses between the two colours, and the spinner follows
 * loadingState instead, which is read during composition so that a change to it recomposes the
 * row.
 */
internal class GravityTertiaryButtonContent(
    private val loading: Boolean,
    private val loadingColor: Color,
    private val normalColor: Color,
    private val color: ButtonColor,
    private val text: String,
    private val icon: ImageVector?,
    private val iconPosition: IconPosition?,
    private val enabled: Boolean,
    private val variant: ButtonVariant,
    private val loadingState: MutableState<Boolean>
){
    @Composable
    operator fun RowScope.invoke() {
        // Since the caller passes textIconColor for both colours, buttonColor comes out the same
        // whichever way the flag is set.
        val buttonColor = if (loading) loadingColor else normalColor
        // A null iconPosition falls back to LEADING here.
        LoadingButtonContent(
            contentColor = buttonColor,
            color = color,
            type = ButtonType.TERTIARY,
            text = text,
            icon = icon,
            position = iconPosition ?: IconPosition.LEADING,
            isLoading = loadingState.value,
            variant = variant
        )
    }
}
