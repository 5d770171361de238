/*
 * Two fixed top bar heights: 56 dp normally, 128 dp expanded.
 */
package com.velberen.gravity.compose.navigation.top.util

import androidx.compose.ui.unit.dp

object NavigationTopValues {
    val topBarHeight = 56.dp
    val expandedTopBarHeight = 128.dp
}
