/*
 * Generalizes the fixed-icon actions: the caller chooses the drawable, the click handler and the
 * description, and invoking the object hands all three to the scope's NavIconAction.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

/**
 * The description arrives as an already resolved string, so callers do any resource lookup
 * themselves.
 */
internal class TrailingIconTopBarNavigationContent(
    @DrawableRes private val iconRes: Int,
    private val onClick: () -> Unit,
    private val description: String
) : @Composable (NavigationActionScope) -> Unit {

    @Composable
    override fun invoke(scope: NavigationActionScope) {
        scope.NavIconAction(
            iconRes = iconRes,
            onClick = onClick,
            contentDescription = description
        )
    }

}
