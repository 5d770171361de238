package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.navigation.top.NavigationTop
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * @param title The title
 * @param modifier [Modifier] to apply to this layout node.
 * @param alignment The alignment of the title
 * @param navigationIcon Optional navigation icon
 * @param actions Optional function to add scoped actions
 * @param background [NavigationTopBackground]
 * @param expandedHeight The height for the expanded top nav
 * @param scrollBehavior [TopAppBarScrollBehavior]
 * @param insets [WindowInsets]
 * @param isVisible Not used: the built top nav has no visibility switch
 * @param content Takes any @Composable functions
 */
@Composable
fun ModalBottomSheetContentWithTopNav(
    title: @Composable NavigationTitleScope.() -> Unit,
    modifier              : Modifier = Modifier,
    alignment             : NavigationTopTitleAlignment = NavigationTopTitleAlignment.CENTER,
    navigationIcon: (@Composable NavigationActionScope.() -> Unit)? = null,
    actions               : (@Composable NavigationActionScope.() -> Unit)? = null,
    background            : NavigationTopBackground = NavigationTopBackground.Color(Color(GravityTheme.colors.background.backgroundDefault)),
    expandedHeight        : Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    scrollBehavior        : TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
    insets                : WindowInsets = WindowInsets(0.dp),
    isVisible             : Boolean = false,
    content               : @Composable () -> Unit
) {

    // The nested scroll connection is attached to the Column that wraps both the bar and the
    // content, so the same scrollBehavior passed to the top nav receives the content's scroll
    // deltas. With the default pinned behavior the bar stays in place while content scrolls.
    // clipToBounds keeps anything drawn outside the Column, such as a bar that resizes with
    // scrolling, from painting past the sheet's edges.
    Column(
        modifier = modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same scrollBehavior instance must go to both the nested scroll modifier and the top
        // nav, or the bar would not react to content scrolling.
        NavigationTop(
            titleContent = title,
            navigationIcon = navigationIcon,
            actions = actions,
            topBarHeight = expandedHeight,
            background = background,
            behavior = scrollBehavior,
            insets = insets,
            alignment = alignment
        )

        // Content follows the top nav in the same Column, so it sits directly below the bar.
        // Scroll events from inside it reach the scroll behavior through the Column's nested
        // scroll connection.
        content()

    }

}
