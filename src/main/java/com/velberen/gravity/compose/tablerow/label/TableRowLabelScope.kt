package com.velberen.gravity.compose.tablerow.label

import androidx.compose.ui.graphics.Color

/**
 * Receiver of a table row's label content, carrying the label colour of the row (null: the
 * theme's own).
 */
class TableRowLabelScope(val color: Color?)
