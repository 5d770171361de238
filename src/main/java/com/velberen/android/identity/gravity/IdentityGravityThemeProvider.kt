package com.velberen.android.identity.gravity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.velberen.gravity.compose.theme.GravityThemeType

/**
 * Puts the Gravity theme that [repo] holds around [content] (written from its callers, the
 * auto-linking screens and the security centre): the theme follows the repository's flow, and
 * its type is handed on to the content.
 */
@Composable
fun IdentityGravityThemeProvider(repo: GravityThemeRepo, content: @Composable (GravityThemeType) -> Unit) {
    // themeFlow's current value is the first theme; each new value recomposes the theme and the
    // content.
    val theme by repo.themeFlow.collectAsState()
    com.velberen.gravity.compose.theme.GravityTheme(type = theme.type) {
        // The content gets the type the theme was built with, so both always agree.
        content(theme.type)
    }
}
