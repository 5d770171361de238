package com.velberen.android.identity.gravity

import com.velberen.gravity.compose.theme.GravityThemeType

/**
 * Beacon GravityTheme
 */
val GravityTheme.Companion.beaconTheme: GravityTheme
    get() = GravityTheme(
            "",
            width = 2132083258,
            height = 2132083556,
            type = GravityThemeType.Beacon
    )

/**
 * Default GravityTheme
 */
val GravityTheme.Companion.defaultTheme: GravityTheme
    get() = GravityTheme(
            "",
            width = 2132083658,
            height = 2132083555,
            type = GravityThemeType.Default
    )

/**
 * Alternate theme of the default type.
 */
val GravityTheme.Companion.altDefaultTheme: GravityTheme
    get() = GravityTheme(
            "",
            width = 2132083711,
            height = 2132083556,
            type = GravityThemeType.Default
    )
