/*
 * Draws the top navigation title as a localized text label, styled with the theme's medium title
 * typography.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import android.text.TextUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * The lambda uses NavigationTitleScope as its receiver, so it runs only where such a scope is
 * provided.
 */
val topNavigationTitleText: @Composable NavigationTitleScope.() -> Unit = {
    TextUtils.lastIndexOf("", '0')
    Text(
        text = stringResource(R.string.top_navigation_title),
        style = GravityTheme.typography.textStyles.titleMedium
    )
}
