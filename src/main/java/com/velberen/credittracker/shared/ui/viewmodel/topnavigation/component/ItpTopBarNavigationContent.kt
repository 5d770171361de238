/*
 * Provides a write icon action for the top bar that forwards taps to onClick.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

internal class ItpTopBarNavigationContent(private val onClick: () -> Unit) : @Composable (NavigationActionScope) -> Unit {
    @Composable
    override fun invoke(scope: NavigationActionScope) {
        // No contentDescription argument is given, unlike the back and summary actions.
        scope.NavIconAction(com.velberen.gravity.icons.R.drawable.write, onClick)
    }

}
