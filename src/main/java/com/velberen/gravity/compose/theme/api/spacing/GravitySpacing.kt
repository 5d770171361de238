/*
 * Gives spacing steps from none to ultra plus default, inset and gutter, as plain Float values;
 * nothing here fixes their unit or requires them to increase.
 */
package com.velberen.gravity.compose.theme.api.spacing

interface GravitySpacing {
        val spacingNone: Float
        val spacingXxs: Float
        val spacingXs: Float
        val spacingSm: Float
        val spacingMd: Float
        val spacingLg: Float
        val spacingXl: Float
        val spacingXxl: Float
        val spacingXxxl: Float
        val spacingHuge: Float
        val spacingGiant: Float
        val spacingJumbo: Float
        val spacingMega: Float
        val spacingUltra: Float
        val spacingDefault: Float
        val spacingInset: Float
        val spacingGutter: Float
}
