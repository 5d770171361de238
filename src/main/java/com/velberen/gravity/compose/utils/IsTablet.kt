package com.velberen.gravity.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Reads the current configuration, so callers recompose when the screen size changes, for example
 * on rotation.
 */
@Composable
internal fun isTablet(): Boolean {
  return with(LocalConfiguration.current) {
    // Screens at least 600dp wide and 540dp tall count as tablets
    screenWidthDp >= 600 && screenHeightDp >= 540
  }
}
