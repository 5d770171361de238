package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How one button of the "get to know you" form looks: its text, analytics tag, size, colours and text style. */
internal data class FormButton(
    val text: String,
    val analyticsTag: String?,
    val height: Dp,
    val contentPadding: PaddingValues = PaddingValues(0.dp),
    val buttonTextColor: Color,
    val buttonBackgroundColor: Color,
    val focusedBackgroundColor: Color? = null,
    val borderColor: Color? = null,
    val shape: RoundedCornerShape,
    val buttonLoadingIndicator: FormButtonLoadingIndicator? = null,
    val textStyle: TextStyle,
    val isTertiaryButton: Boolean
)
