/*
 * Supplies the top bar's back icon action as an object usable wherever a composable lambda over
 * NavigationActionScope is expected, forwarding taps to onClick.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

internal class BackButtonTopBarNavigationContent(private val onClick: () -> Unit) :
    @Composable (NavigationActionScope) -> Unit {
    @Composable
    override fun invoke(scope: NavigationActionScope) {
        // stringResource looks up the description during composition, so it follows the current
        // locale.
        scope.NavIconAction(com.velberen.gravity.icons.R.drawable.ic_back,
            onClick,
            contentDescription = stringResource(
                R.string.back_button_description
            )
        )
    }

}
