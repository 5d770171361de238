package com.velberen.credittracker.ftux.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R

/**
 * Row-scoped label slot, so it can only be placed inside a Row. It differs from singleScreenLabel
 * only in its string and colour resources, so keep the size, weight, font and line height of both
 * in step.
 */
val singleScreenAlternateLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ftux_single_screen_alternate_label),
        style = TextStyle(
            color = colorResource(R.color.ftux_single_screen_alternate_label_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.ftux_label_font)),
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}

/**
 * Setting includeFontPadding to false drops the extra font padding, so the 20sp line height alone
 * sets the row height. Keep it matched with singleScreenAlternateLabel so both labels line up.
 */
val singleScreenLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ftux_single_screen_label),
        style = TextStyle(
            color = colorResource(R.color.ftux_single_screen_label_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.ftux_label_font)),
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}
