/*
 * Picks a loading indicator's color from the current theme palette for the given style. It reads
 * GravityTheme.colors, so it can only run during composition. Any style not listed falls back to
 * the default text-and-icon color.
 */
package com.velberen.gravity.compose.loadingindicator.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
fun loadingIndicatorColor(style: LoadingIndicatorStyle) =
    when (style) {
        LoadingIndicatorStyle.CRITICAL -> Color(GravityTheme.colors.background.backgroundError)
        LoadingIndicatorStyle.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        LoadingIndicatorStyle.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        // The inverse, on-image and on-image-inverse styles all share the inverse text-and-icon
        // color.
        LoadingIndicatorStyle.ON_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        LoadingIndicatorStyle.ON_IMAGE_INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    }
