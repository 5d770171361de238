/*
 * Defines the Altitude spacing scale as a singleton GravitySpacing. Each step starts as a Dp
 * constant and is exposed through .value, so every override holds a plain Float count of
 * density-independent pixels rather than a Dp. The scale runs from spacingNone at 0 up to
 * spacingGutter at 72, and grows by 8 per step from spacingHuge (24) upward.
 */
package com.velberen.gravity.compose.primitives.altitude.spacing

import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Spacing scale for Gravity, "Altitude"
 */
object GravityAltitudeSpacing : GravitySpacing {

    /**
     * Private Dp constants named by size, built with the Compose dp extension, from which the
     * public steps read.
     */
    private val dp0 = 0.dp
    private val dp1 = 1.dp
    private val dp2 = 2.dp
    private val dp4 = 4.dp
    private val dp6 = 6.dp
    private val dp8 = 8.dp
    private val dp12 = 12.dp
    private val dp16 = 16.dp
    private val dp18 = 18.dp
    private val dp20 = 20.dp
    private val dp24 = 24.dp
    private val dp32 = 32.dp
    private val dp40 = 40.dp
    private val dp48 = 48.dp
    private val dp56 = 56.dp
    private val dp64 = 64.dp
    private val dp72 = 72.dp
    private val dp80 = 80.dp
    private val dp88 = 88.dp
    private val dp96 = 96.dp

    /**
     * Reading .value drops the Dp unit, so each step is a Float: spacingMd is 8f, and a caller
     * needing a Dp has to turn it back into 8.dp.
     */
    override val spacingNone = dp0.value
    override val spacingXxs = dp1.value
    override val spacingXs = dp2.value
    /**
     * The default step is 4, sitting between spacingXs and spacingSm in the scale.
     */
    override val spacingDefault = dp4.value
    override val spacingSm = dp6.value
    override val spacingMd = dp8.value
    override val spacingLg = dp12.value
    override val spacingXl = dp16.value
    /**
     * Between spacingXl (16) and spacingXxxl (20) the scale moves by 2, so spacingXxl is 18, not
     * one of the 4-step values around it.
     */
    override val spacingXxl = dp18.value
    override val spacingXxxl = dp20.value
    override val spacingHuge = dp24.value
    override val spacingGiant = dp32.value
    override val spacingJumbo = dp40.value
    override val spacingMega = dp48.value
    override val spacingUltra = dp56.value
    override val spacingInset = dp64.value
    override val spacingGutter = dp72.value
}
