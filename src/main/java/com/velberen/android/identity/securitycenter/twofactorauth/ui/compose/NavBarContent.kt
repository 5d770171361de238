/*
 * Adds the top bar's up-navigation icon: invoking this object inside a NavigationActionScope draws
 * one icon action with a localized content description, and tapping it runs the stored callback.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.velberen.android.identity.securitycenter.twofactorauth.ui.R
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

/**
 * Holds only the up-navigation callback, which is fixed when the object is built.
 */
internal class NavBarContent(
    private val onNavigateUp: () -> Unit
) {
    @Composable
    operator fun invoke(scope: NavigationActionScope) {
        with(scope) {
            NavIconAction(
                2131232912,
                { onNavigateUp() },
                contentDescription = stringResource(R.string.nav_bar_action_content_description)
            )
        }
    }
}
