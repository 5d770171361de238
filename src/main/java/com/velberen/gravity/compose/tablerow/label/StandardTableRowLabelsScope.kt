/*
 * Wraps row label content in a Box and runs it in a scope holding a color chosen by the inactive
 * flag: container color for plain labels, content color for status labels.
 */
package com.velberen.gravity.compose.tablerow.label

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class StandardTableRowLabelsScope(private val inactive: Boolean) {

    @Composable
    fun renderTableLabel(
        modifier: Modifier = Modifier,
        content: @Composable TableRowLabelScope.() -> Unit
    ) {
        val color = StandardTableRowLabelsDefaults.colors(inactive).containerColor
        // Keyed on color, so the scope is rebuilt only when the inactive state yields a different
        // color.
        val scope = remember(color) { TableRowLabelScope(color) }
        Box(modifier = modifier) { scope.content() }
    }

    @Composable
    fun renderTableRowStatusLabel(
        modifier: Modifier = Modifier,
        content: @Composable TableRowStatusLabelScope.() -> Unit = {}
    ) {
        val color = StandardTableRowLabelsDefaults.colors(inactive).contentColor
        val scope = remember(color) { TableRowStatusLabelScope(color) }
        Box(modifier = modifier) { scope.content() }
    }
}
