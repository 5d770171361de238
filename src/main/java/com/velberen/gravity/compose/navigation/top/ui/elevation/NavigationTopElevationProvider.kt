package com.velberen.gravity.compose.navigation.top.ui.elevation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Returns the theme's top bar elevation only when the bar has collapsed and the caller allows
 * elevation; a null behavior always yields 0.dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun navigationTopElevation(
    behavior: TopAppBarScrollBehavior?,
    shouldElevate: Boolean
): Dp {
    return if (behavior.isScrolled() && shouldElevate) {
        GravityTheme.elevation.elevationLow
    } else {
        0.dp
    }
}

// The divider under the bar shows once content has scrolled under it.
@OptIn(ExperimentalMaterial3Api::class)
internal fun shouldShowDivider(behavior: TopAppBarScrollBehavior?): Boolean = behavior.isScrolled()

// Treats the bar as scrolled once it has collapsed past a small threshold.
@OptIn(ExperimentalMaterial3Api::class)
internal fun TopAppBarScrollBehavior?.isScrolled(): Boolean =
    (this?.state?.collapsedFraction ?: 0f) > 0.01f
