package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope

// Toolbar action whose icon and content description are supplied by the caller.
internal fun TrailingIconAction(
    iconRes: Int,
    onClick: () -> Unit,
    title: String,
): @Composable NavigationActionScope.() -> Unit = {
    ViewConfiguration.getKeyRepeatDelay()

    NavIconAction(
        iconRes = iconRes,
        onClick = onClick,
        contentDescription = title,
    )
}
