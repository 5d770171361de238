package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Avatar artifact.
 */
interface GravityAvatarColors {
}
