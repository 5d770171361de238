/*
 * Builds the annotated legend label for one radio option from the legend defaults and caches it.
 * Only text and isSelected are keys, so the label is rebuilt only when one of those two changes.
 */
package com.velberen.gravity.compose.radiobutton.scope.legend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString

@Composable
fun rememberLegendLabel(text: String, isSelected: Boolean): AnnotatedString {
    // The four defaults are read during composition, outside the remember block, and then captured
    // by it.
    val labelTextStyle = RadioButtonGroupLegendDefaults.labelTextStyle()
    val valueTextStyle = RadioButtonGroupLegendDefaults.valueTextStyle()
    val paragraphStyle = RadioButtonGroupLegendDefaults.paragraphStyle()
    val separator = RadioButtonGroupLegendDefaults.separator()
    return remember(text, isSelected) {
        RadioButtonGroupLegendLabelBuilder(
            labelTextStyle,
            valueTextStyle,
            paragraphStyle,
            separator
        ).buildLabel(text, isSelected)
    }
}
