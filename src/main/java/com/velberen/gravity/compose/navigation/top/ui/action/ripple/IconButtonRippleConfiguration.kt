/*
 * Builds the ripple configuration for top-bar icon buttons. The ripple color depends on the bar's
 * background, and the alpha is Material's default ripple alpha. Both functions read GravityTheme
 * colors, so they can run only inside composition.
 */
package com.velberen.gravity.compose.navigation.top.ui.action.ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.theme.GravityTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun iconButtonRippleConfiguration(background: NavigationTopBackground): RippleConfiguration {
    val color = rippleColorFor(background)
    val alpha = RippleDefaults.RippleAlpha
    return RippleConfiguration(color, alpha)
}

@Composable
private fun rippleColorFor(background: NavigationTopBackground): Color {
    // Image, Color and OnImage backgrounds get the inverse text-and-icon color; any other
    // background falls back to the default one.
    return when (background) {
        is NavigationTopBackground.Image,
        is NavigationTopBackground.Color,
        is NavigationTopBackground.OnImage,
        -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)

        else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    }
}
