package com.velberen.credittracker.shared.ui.decorator.form

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a form's submit button looks and what it submits. */
data class SubmitButtonConfig(
    val label: String? = null,
    val submitAction: SubmitActionDecorator = SubmitActionDecorator(),
    val primaryColor: Color = Color(0xFF0070A8),
    val disabledColor: Color = Color.LightGray,
    val focusColor: Color = Color(0xFFF4F4F4),
    val loadingSpinnerColor: Color = Color(0xFFBFBFBF),
    val shape: Shape = RoundedCornerShape(6.dp),
    val minHeight: Dp = 48.dp,
    val contentColor: Color = Color.White,
    val disabledContentColor: Color = Color.DarkGray,
)
