package com.velberen.gravity.compose.loadingindicator.utils

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Maps each style to its theme indicator colour; any style not listed here, including ones added
 * later, gets the fallback colour rather than failing to compile.
 */
@Composable
fun loadingIndicatorColor(style: LoadingIndicatorStyle) =
    when (style) {
        LoadingIndicatorStyle.CRITICAL -> GravityTheme.colors.indicator.critical
        LoadingIndicatorStyle.NEUTRAL -> GravityTheme.colors.indicator.neutral
        LoadingIndicatorStyle.INVERSE -> GravityTheme.colors.indicator.inverse
        LoadingIndicatorStyle.ON_IMAGE -> GravityTheme.colors.indicator.onImage
        LoadingIndicatorStyle.ON_IMAGE_INVERSE -> GravityTheme.colors.indicator.onImageInverse
        else -> GravityTheme.colors.indicator.fallback
    }
