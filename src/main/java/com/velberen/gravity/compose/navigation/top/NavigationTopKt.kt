/*
 * Renders a themed top app bar whose title slot shows either normal title content or a search bar,
 * with optional navigation icon and actions. The public overload with defaults resolves the search
 * state and hands everything to the explicit overload. When search is active, that resolution
 * forces the default alignment, swaps in a search navigation icon and drops the actions. The
 * explicit overload wraps the bar in a Surface and picks a center-aligned or start-aligned
 * Material 3 app bar from the alignment. It measures the bar's height so the Background layer can
 * size itself to the bar.
 */
package com.velberen.gravity.compose.navigation.top

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.divider.DividerColor
import com.velberen.gravity.compose.divider.DividerEmphasis
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDivider
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope
import com.velberen.gravity.compose.navigation.top.ui.background.Background
import com.velberen.gravity.compose.navigation.top.ui.color.backgroundColorFor
import com.velberen.gravity.compose.navigation.top.ui.color.containerColor
import com.velberen.gravity.compose.navigation.top.ui.elevation.navigationTopElevation
import com.velberen.gravity.compose.navigation.top.ui.elevation.shouldShowDivider
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationSearchBarScope
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import com.velberen.gravity.compose.navigation.top.util.NavigationTopValues
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Callers normally use this overload, since every parameter except titleContent has a default.
 * onNavigationClick is only wired to the search navigation icon; a caller-supplied navigationIcon
 * must handle its own clicks.
 */
@Composable
public fun NavigationTop(
    titleContent: @Composable (NavigationTitleScope) -> Unit,
    modifier: Modifier = Modifier,
    alignment: NavigationTopTitleAlignment = NavigationTopTitleAlignment.DEFAULT,
    navigationIcon: (@Composable NavigationActionScope.() -> Unit)? = null,
    actions: (@Composable NavigationActionScope.() -> Unit)? = null,
    topBarHeight: Dp = NavigationTopValues.expandedTopBarHeight,
    background: NavigationTopBackground = NavigationTopBackground.Default,
    behavior: TopAppBarScrollBehavior? = null,
    insets: WindowInsets = TopAppBarDefaults.windowInsets,
    elevated: Boolean = false,
    titleCentered: Boolean = false,
    searchActive: Boolean = false,
    onNavigationClick: () -> Unit = {},
    searchBarContent: (@Composable (NavigationSearchBarScope) -> Unit)? = null,
) {
    // Takes the place of the navigation icon while search is active.
    val searchNavigationIcon: @Composable NavigationActionScope.() -> Unit = {
        NavigationActionScope(background, titleCentered).NavIconAction(
            iconRes = 2131232610,
            contentDescription = stringResource(R.string.navigationTopStringResource_4ca),
            role = Role.Button,
            onClick = { onNavigationClick() },
        )
    }
    // Arguments are positional and must follow the explicit overload's parameter order. With
    // searchActive = true the call passes DEFAULT alignment, the search icon and null actions
    // whatever the caller gave.
    NavigationTop(
        searchActive,
        if (searchActive) NavigationTopTitleAlignment.DEFAULT else alignment,
        background,
        topBarHeight,
        behavior,
        insets,
        titleCentered,
        elevated,
        titleContent,
        searchBarContent,
        if (searchActive) searchNavigationIcon else navigationIcon,
        if (searchActive) null else actions,
        modifier,
    )
}

/**
 * The explicit parameter list has no defaults except modifier. This overload does not swap icons
 * or actions on its own. It only chooses which title slot content to show from searchActive.
 */
@Composable
public fun NavigationTop(
    searchActive: Boolean,
    alignment: NavigationTopTitleAlignment,
    background: NavigationTopBackground,
    topBarHeight: Dp,
    behavior: TopAppBarScrollBehavior?,
    insets: WindowInsets,
    titleCentered: Boolean,
    elevated: Boolean,
    titleContent: @Composable (NavigationTitleScope) -> Unit,
    searchBarContent: (@Composable (NavigationSearchBarScope) -> Unit)?,
    navigationIcon: (@Composable NavigationActionScope.() -> Unit)?,
    actions: (@Composable NavigationActionScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Density is read during composition because the onSizeChanged callback below runs outside it
    // and needs this value to convert pixels to dp.
    val density: Density = LocalDensity.current
    // Seeded from topBarHeight only on first composition, since remember has no key. Afterwards it
    // changes only when the bar reports a new measured size.
    var topBarHeightState: Dp by remember { mutableStateOf(topBarHeight) }
    // shadowElevation comes from navigationTopElevation, which is given both the scroll behavior
    // and the elevated flag.
    Surface(
        modifier = modifier,
        color = Color(GravityTheme.colors.background.backgroundDefault),
        shadowElevation = navigationTopElevation(behavior, elevated)
    ) {
        // The Background layer is placed before the Column, so it is drawn beneath the bar. It
        // receives the measured height rather than the requested one, so it follows the bar as the
        // scroll behavior collapses it.
        Background(background, topBarHeight = topBarHeightState)
        Column {
            // DEFAULT maps to the center-aligned bar; every other alignment uses the start-aligned
            // TopAppBar.
            when (alignment) {
                NavigationTopTitleAlignment.DEFAULT -> {
                    // Each resize writes the bar's pixel height back into state as dp. For
                    // example, 154 px at density 2.75 gives 56 dp, which recomposes Background
                    // with that height.
                    val sizeModifier: Modifier = Modifier.onSizeChanged {
                        topBarHeightState = with(density) { it.height.toDp() }
                    }
                    // Separate resting and scrolled container colors let the bar change color when
                    // the scroll behavior marks content as scrolled under it.
                    val colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
                        containerColor = backgroundColorFor(background),
                        scrolledContainerColor = containerColor(background, isScrolled = true),
                    )
                    // expandedHeight uses the requested topBarHeight, not the measured state, so
                    // the measurement cannot feed back into the bar's own height.
                    CenterAlignedTopAppBar(
                        title = {
                            if (!searchActive) {
                                // The title scope carries background and titleCentered so title
                                // content can style itself to match.
                                titleContent(NavigationTitleScope(background, titleCentered))
                            } else {
                                // If searchBarContent is null while search is active, the title
                                // slot stays empty.
                                searchBarContent?.invoke(NavigationSearchBarScope(background))
                            }
                        },
                        modifier = sizeModifier,
                        navigationIcon = {
                            navigationIcon?.invoke(NavigationActionScope(background, titleCentered))
                        },
                        actions = {
                            actions?.invoke(NavigationActionScope(background, titleCentered))
                        },
                        expandedHeight = topBarHeight,
                        windowInsets = insets,
                        colors = colors,
                        scrollBehavior = behavior
                    )
                }
                else -> {
                    // Same height tracking as the DEFAULT branch, so Background sizes itself the
                    // same way for either alignment.
                    val sizeModifier: Modifier = Modifier.onSizeChanged {
                        topBarHeightState = with(density) { it.height.toDp() }
                    }
                    val colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
                        containerColor = backgroundColorFor(background),
                        scrolledContainerColor = containerColor(background, isScrolled = true),
                    )
                    // Apart from the bar type, this branch passes the same slots, colors, insets
                    // and behavior as the center-aligned branch.
                    TopAppBar(
                        title = {
                            if (!searchActive) {
                                titleContent(NavigationTitleScope(background, titleCentered))
                            } else {
                                searchBarContent?.invoke(NavigationSearchBarScope(background))
                            }
                        },
                        modifier = sizeModifier,
                        navigationIcon = {
                            navigationIcon?.invoke(NavigationActionScope(background, titleCentered))
                        },
                        actions = {
                            actions?.invoke(NavigationActionScope(background, titleCentered))
                        },
                        expandedHeight = topBarHeight,
                        windowInsets = insets,
                        colors = colors,
                        scrollBehavior = behavior
                    )
                }
            }
            // Whether the divider appears depends only on the scroll behavior passed to
            // shouldShowDivider, not on elevated or searchActive.
            if (shouldShowDivider(behavior)) {
                HorizontalDivider(
                    emphasis = DividerEmphasis.LOW,
                    inset = DividerInset.NONE,
                    color = DividerColor.DEFAULT
                )
            }
        }
    }
}
