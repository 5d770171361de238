/*
 * Scope that keeps a NavigationTopBackground privately, falling back to Default when none is
 * passed.
 */
package com.velberen.gravity.compose.navigation.top.ui.title

import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground

class NavigationSearchBarScope(
    private val background: NavigationTopBackground = NavigationTopBackground.Default
)
