package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

// Toolbar action with a fixed icon and a localized content description.
internal fun SetupBackButtonAction(
    onClick: () -> Unit,
): @Composable NavigationActionScope.() -> Unit = {
    KeyEvent.keyCodeFromString("")

    NavIconAction(
        iconRes = 2131232610,
        onClick = onClick,
        contentDescription = stringResource(com.velberen.credittracker.R.string.navigation_action_content_description),
    )
}
