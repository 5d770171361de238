package com.velberen.gravity.compose.radiobutton.scope.legend

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Receiver for the legend above a radio button group; the group builds it inside the legend's
 * padded column.
 */
class RadioButtonGroupLegendScope(
    private val columnScope: ColumnScope
) : ColumnScope by columnScope {

    /**
     * The legend's colour and style never depend on an option's state, so it never greys out;
     * column modifiers come from the delegated scope.
     */
    @Composable
    fun legend(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier,
            color = Color(GravityTheme.colors.textAndIcon.textAndIconDefault),
            style = GravityTheme.typography.textStyles.titleMedium
        )
    }
}
