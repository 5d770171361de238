/*
 * Draws a 1dp Material 3 horizontal divider styled by emphasis, inset and color family. Start
 * padding comes from insetPadding, end padding is added only for BOTH, and the color comes from
 * dividerColor.
 */
package com.velberen.gravity.compose.divider

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider as M3HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
public fun HorizontalDivider(
    modifier: Modifier = Modifier,
    emphasis: DividerEmphasis = DividerEmphasis.LOW,
    inset: DividerInset = DividerInset.LEADING_SMALL,
    color: DividerColor = DividerColor.DEFAULT
) {
    // Read during composition because the semantics lambda runs later, outside composable scope.
    val context = LocalContext.current
    val highEmphasis = emphasis == DividerEmphasis.HIGH

    val insetPadding = insetPadding(inset)
    val endPadding = when (inset) {
        DividerInset.BOTH -> GravityTheme.spacing.spacingMd.dp
        else -> GravityTheme.spacing.spacingNone.dp
    }
    M3HorizontalDivider(
        modifier = modifier
            .padding(start = insetPadding, end = endPadding)
            .semantics {
                // Only HIGH emphasis gets a spoken description; other dividers expose none.
                if (highEmphasis) {
                    contentDescription = context.getString(R.string.res1)
                }
            },
        thickness = 1.dp,
        color = dividerColor(color, emphasis)
    )
}
