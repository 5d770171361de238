/*
 * Sealed image type whose single case holds an index, an optional DpSize and a tag.
 */
package com.velberen.gravity.compose.navigation.top.model

import androidx.compose.ui.unit.DpSize

sealed class NavigationTopImage {

    data class LocalId(val index: Int, val size: DpSize?, val tag: String): NavigationTopImage()
}
