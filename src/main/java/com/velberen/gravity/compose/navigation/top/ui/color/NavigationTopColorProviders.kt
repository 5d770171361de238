/*
 * Maps a top-bar background to theme colors, and for three of the functions also its scrolled
 * state. The scroll-aware functions always give Default backgrounds the same color. They switch
 * Color backgrounds to the secondary text-and-icon color once scrolled, and give every other
 * background that secondary color whether scrolled or not. backgroundColorFor and contentColorFor
 * ignore scrolling: they return a Color background's own color and use the inverse color for Image
 * and OnImage.
 */
package com.velberen.gravity.compose.navigation.top.ui.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
fun onBackgroundColor(background: NavigationTopBackground, isScrolled: Boolean): Color {
    // Example: a Color background gives textAndIconDefault when isScrolled is false and
    // textAndIconSecondary when it is true.
    return when (background) {
        is NavigationTopBackground.Default -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        is NavigationTopBackground.Color ->
            if (isScrolled) Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
            else Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    }
}

@Composable
fun containerColor(background: NavigationTopBackground, isScrolled: Boolean): Color {
    return when (background) {
        is NavigationTopBackground.Default -> Color(GravityTheme.colors.background.backgroundDefault)
        is NavigationTopBackground.Color ->
            if (isScrolled) Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
            else Color(GravityTheme.colors.background.backgroundDefault)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    }
}

@Composable
fun contentColor(background: NavigationTopBackground, isScrolled: Boolean): Color {
    // Returns the same color as onBackgroundColor for every background and scroll state.
    return when (background) {
        is NavigationTopBackground.Default -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        is NavigationTopBackground.Color ->
            if (isScrolled) Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
            else Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    }
}

@Composable
fun backgroundColorFor(background: NavigationTopBackground): Color {
    // A Color background passes its own color through unchanged. The fallback covers Default and
    // any other subtype with the overlay background color.
    return when (background) {
        is NavigationTopBackground.Color -> background.color
        is NavigationTopBackground.Image -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        is NavigationTopBackground.OnImage -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        else -> Color(GravityTheme.colors.background.backgroundOverlay)
    }
}

@Composable
fun contentColorFor(background: NavigationTopBackground): Color {
    // Same mapping as backgroundColorFor except the fallback, which uses the overlay text-and-icon
    // color.
    return when (background) {
        is NavigationTopBackground.Color -> background.color
        is NavigationTopBackground.Image -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        is NavigationTopBackground.OnImage -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconOverlay)
    }
}
