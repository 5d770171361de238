/*
 * Picks label colors from the current GravityTheme, so it must run inside a composable.
 */
package com.velberen.gravity.compose.tablerow.label

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.theme.GravityTheme

public object StandardTableRowLabelsDefaults {
    @Composable
    public fun colors(
        enabled: Boolean
    ): StandardTableRowLabelColors {
        // Enabled labels use onSurface for both colors; disabled labels leave both colors null.
        return if(enabled)
            StandardTableRowLabelColors(
                containerColor = GravityTheme.colors.content.onSurface,
                contentColor = GravityTheme.colors.content.onSurface
            )
                else StandardTableRowLabelColors()
    }
}
