/*
 * Renders a vertical radio button group with an optional legend above the items and an optional
 * error slot below them. The content lambda runs against a fresh RadioButtonGroupScope to collect
 * the items. Each item is then invoked with a RadioButtonGroupContentScope that carries its
 * divider flag and the group alignment. The outer column merges descendant semantics, and the
 * inner column marks the items as a selectable group.
 */
package com.velberen.gravity.compose.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.radiobutton.scope.RadioButtonGroupContentScope
import com.velberen.gravity.compose.radiobutton.scope.RadioButtonGroupScope
import com.velberen.gravity.compose.radiobutton.scope.error.RadioButtonGroupErrorScope
import com.velberen.gravity.compose.radiobutton.scope.legend.RadioButtonGroupLegendScope
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
public fun RadioButtonGroup(
    modifier: Modifier = Modifier,
    alignment: RadioButtonAlignment = RadioButtonAlignment.Leading.Top,
    showDivider: Boolean = false,
    legend: (@Composable RadioButtonGroupLegendScope.() -> Unit)? = null,
    error: (@Composable RadioButtonGroupErrorScope.() -> Unit)? = null,
    content: RadioButtonGroupScope.() -> Unit
) {
    // The derived state below reads the content lambda through this holder. Its remember has no
    // keys, so this is how a new lambda passed on recomposition still reaches it.
    val currentContent by rememberUpdatedState(newValue = content)
    // Rebuilds the item list whenever the latest content lambda changes
    val scope by remember { derivedStateOf { RadioButtonGroupScope().apply { currentContent() } } }
    val contents = scope.getContents()
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
    ) {
        if (legend != null) {
            Column(
                modifier = Modifier
                    .padding(
                        start = GravityTheme.spacing.spacingXl.dp,
                        end = GravityTheme.spacing.spacingXl.dp,
                        bottom = GravityTheme.spacing.spacingMd.dp
                    )
                    .testTag("grv_compose_radio_button_group_legend")
            ) {
                // The legend lambda runs in a RadioButtonGroupLegendScope built around this
                // ColumnScope.
                RadioButtonGroupLegendScope(this).legend()
            }
        }
        Column(
            modifier = Modifier
                .selectableGroup(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contents.forEachIndexed { index, item ->
                val lastIndex = contents.size - 1
                // With Leading.Top alignment, dividers appear only when showDivider is set, while
                // every other alignment draws them regardless. The last item never gets one. For
                // example, three Leading.Top items with showDivider true get dividers at indices 0
                // and 1 but not 2, and with showDivider false they get none.
                val drawDivider = when (alignment) {
                    is RadioButtonAlignment.Leading.Top -> showDivider && index != lastIndex
                    else -> index != lastIndex
                }
                // The scope is recreated only when drawDivider or alignment changes for this
                // position.
                val itemScope = remember(drawDivider, alignment) {
                    RadioButtonGroupContentScope(drawDivider, alignment)
                }
                item(itemScope)
            }
        }
        if (error != null) {
            Box(modifier = Modifier.testTag("grv_compose_radio_button_group_error")) {
                // The error slot gets a new RadioButtonGroupErrorScope on each composition and
                // adds no padding of its own.
                RadioButtonGroupErrorScope().error()
            }
        }
    }
}
