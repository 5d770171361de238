package com.velberen.gravity.compose.tablerow.label

import androidx.compose.ui.graphics.Color

/**
 * The colours of one status label, resolved by TableRowStatusLabelScopeDefaults.createColors.
 */
internal data class TableRowStatusLabelColors(
    val contentColor: Color,
    val iconColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
)
