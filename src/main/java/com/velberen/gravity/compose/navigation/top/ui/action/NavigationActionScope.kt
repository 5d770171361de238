/*
 * Draws top-bar icon actions styled for one background and on-image setting, both fixed when the
 * scope is built. NavIconAction builds an icon button whose ripple and icon tint come from those
 * two values, then composes optional dropdown menu content inside the same wrapper.
 */
package com.velberen.gravity.compose.navigation.top.ui.action

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.navigation.top.R
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.ui.action.ripple.iconButtonRippleConfiguration
import com.velberen.gravity.compose.navigation.top.ui.color.onBackgroundColor
import com.velberen.gravity.compose.primitives.composables.encircledicon.IconSize

/**
 * A provider for navigation icon actions used in top navigation bars.
 *
 * @property background The background style used to determine icon button styling.
 */
class NavigationActionScope(
    private val background: NavigationTopBackground = NavigationTopBackground.Default,
    private val onImage: Boolean = false,
) {

    /**
     * Renders an icon button with optional dropdown menu.
     */
    @Composable
    fun NavIconAction(
        @DrawableRes iconRes: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        role: Role = Role.Button,
        enabled: Boolean = true,
        contentDescription: String? = null,
        menuContent: @Composable (NavActionDropDownMenuScope.() -> Unit)? = null,
    ) {
        // The caller's modifier goes on this Box, not on the button, so it wraps both the button
        // and any menu content.
        Box(modifier = modifier) {
            // The ripple setting also covers menu content, since the menu is composed inside this
            // provider.
            CompositionLocalProvider(
                LocalRippleConfiguration provides iconButtonRippleConfiguration(background)
            ) {
                // Only the role goes on the button's own modifier; it defaults to Role.Button.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.semantics { this.role = role },
                    enabled = enabled,
                ) {
                    // A null contentDescription falls back to the module's string resource.
                    // Applying both size and requiredSize keeps the icon at the medium size even
                    // when parent constraints are tighter or looser.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = contentDescription ?: stringResource(R.string.navigationTopStringResource),
                        modifier = Modifier
                            .testTag("grv_nav_action_icon_button")
                            .size(IconSize.MEDIUM.iconSize)
                            .requiredSize(IconSize.MEDIUM.iconSize),
                        tint = onBackgroundColor(background, onImage)
                    )
                }

                // When menuContent is null nothing is drawn; otherwise it runs on a fresh
                // NavActionDropDownMenuScope on each recomposition.
                menuContent?.invoke(NavActionDropDownMenuScope())
            }
        }
    }

}
