package com.velberen.gravity.compose.theme.api.fonts

/**
 * Line height definitions for Gravity Line Height artifact.
 */
interface GravityLineHeight {
}
