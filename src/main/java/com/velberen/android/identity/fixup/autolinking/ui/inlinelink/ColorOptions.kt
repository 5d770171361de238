/*
 * Picks link and focus-background colors for an inline link style from the current GravityTheme
 * link palette, so it must be called during composition.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
fun InlineLinkStyle.linkColorOptions(): LinkColorOptions = when (this) {
    // Secondary takes the palette's primary shade as the link color and its secondary shade as the
    // focus background.
    InlineLinkStyle.Secondary -> with(GravityTheme.colors.link) {
        LinkColorOptions(
            linkColor = primary,
            backgroundFocusColor = secondary
        )
    }
}
