/*
 * Builds the screen's top navigation bar from the Gravity compose components. renderTopBar picks a
 * layout from NavTopType: LARGE and NORMAL both show a string-resource title and hand the icon and
 * callback to NavigationActionContent, while IMAGE_TITLE leaves the title slot empty and adds no
 * actions. backIconRes chooses a back drawable from the current theme.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.velberen.gravity.compose.navigation.top.LargeNavigationTop
import com.velberen.gravity.compose.navigation.top.NavigationTop
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Returns back_icon_default in the light theme and back_icon_alternate in the dark one; it reads
 * GravityTheme.isDarkTheme, so it must be called from composition.
 */
@Composable
fun backIconRes(): Int =
    if (!GravityTheme.isDarkTheme) {
        com.velberen.android.identity.fixup.autolinking.R.drawable.back_icon_default
    } else {
        com.velberen.android.identity.fixup.autolinking.R.drawable.back_icon_alternate
    }

// ----------------------------------------------------------------------------------------
// Public API
// ----------------------------------------------------------------------------------------

/**
 * Renders a top bar with a title and an optional action icon, laid out according to [type].
 */
@Composable
fun renderTopBar(
    @StringRes titleRes: Int? = null,
    @DrawableRes navIconRes: Int? = null,
    topBarAction: () -> Unit = {},
    type: NavTopType = NavTopType.NORMAL,
) {
    when (type) {
        // The onAction wrapper is remembered with topBarAction as its key, so recompositions reuse
        // it until a different callback is passed.
        NavTopType.LARGE -> {
            LargeNavigationTop(
                title = {
                    Title(text = topBarTitle(titleRes))
                },
                expandedHeight = TopAppBarDefaults.LargeAppBarExpandedHeight,
                actions = {
                    NavigationActionContent(
                        iconRes = navIconRes,
                        onAction = remember(topBarAction) { { topBarAction() } }
                    )
                }
            )
        }

        NavTopType.NORMAL -> {
            NavigationTop(
                titleContent = {
                    it.Title(text = topBarTitle(titleRes))
                },
                actions = {
                    NavigationActionContent(
                        iconRes = navIconRes,
                        onAction = remember(topBarAction) { { topBarAction() } }
                    )
                })
        }

        // titleRes, navIconRes and topBarAction are all ignored here, giving a bar with a blank
        // title and no action.
        NavTopType.IMAGE_TITLE -> {
            NavigationTop(titleContent = {
            })
        }
    }
}

/**
 * A null resource gives an empty title rather than skipping the Title call.
 */
@Composable
private fun topBarTitle(@StringRes stringRes: Int?) =
    stringRes?.let {
        stringResource(id = it)
    } ?: ""

// Content description for icons that have one; null for any other icon.
@Composable
private fun iconDrawableFor(@DrawableRes resId: Int?) =
    when (resId) {
        // Only this branch calls stringResource; null or unmatched ids fall through without a
        // lookup.
        com.velberen.gravity.icons.R.drawable.navigation_icon ->
            stringResource(com.velberen.android.identity.fixup.autolinking.R.string.navigation_icon_content_description)
        else -> null
    }

// Shows the action only when an icon is given.
@Composable
private fun NavigationActionScope.NavigationActionContent(
    @DrawableRes iconRes: Int?,
    onAction: () -> Unit
) {
    // The null check also smart-casts iconRes to a non-null Int for NavIconAction.
    if (iconRes != null) {
        NavIconAction(
            iconRes = iconRes,
            onClick = onAction,
            contentDescription = iconDrawableFor(iconRes)
        )
    }
}
