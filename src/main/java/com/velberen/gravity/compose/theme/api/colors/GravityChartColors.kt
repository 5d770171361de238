package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Chart artifact.
 */
interface GravityChartColors {
}
