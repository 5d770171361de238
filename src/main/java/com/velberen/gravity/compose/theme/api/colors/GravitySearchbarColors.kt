package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Searchbar artifact.
 */
interface GravitySearchbarColors {
}
