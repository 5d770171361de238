/*
 * Builds a full-screen autolinking page as a column on the theme's default background. The column
 * stacks an optional header above the caller's top and bottom content. While loading, a spinner
 * takes the header slot; otherwise a top bar, given onNavigationClick, appears only when
 * params.hasNavigation is true.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
internal fun AutolinkingBaseScreen(
    params: ComposeNavTopParams = ComposeNavTopParams(),
    onNavigationClick: () -> Unit,
    isLoading: Boolean,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit = { },
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(GravityTheme.colors.background.backgroundDefault)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Loading wins. With isLoading and hasNavigation both true, only the spinner shows.
            if (isLoading) {
                ComposableLoadingSpinner()
            } else if (params.hasNavigation) {
                renderTopBar(
                    params.titleResId,
                    params.iconResId,
                    onNavigationClick,
                    params.navType,
                )
            }

            // Both content slots are composed in every state, top before bottom, whether or not
            // loading.
            topContent()

            bottomContent()
        }
    }
}
