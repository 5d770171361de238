/*
 * Wraps a title string as a composable lambda over NavigationTitleScope; invoking it passes the
 * string to the scope's Title.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

internal class NavTitleContent(private val title: String) : @Composable (NavigationTitleScope) -> Unit {
    @Composable
    override fun invoke(scope: NavigationTitleScope) {
        scope.Title(title)
    }
}
