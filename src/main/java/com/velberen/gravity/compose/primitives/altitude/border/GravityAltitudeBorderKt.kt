/*
 * Static composition local for GravityBorder; reads with no provider fall back to
 * GravityAltitudeBorder.
 */
@file:JvmName("GravityAltitudeBorderKt")

package com.velberen.gravity.compose.primitives.altitude.border

import androidx.compose.runtime.staticCompositionLocalOf
import com.velberen.gravity.compose.theme.api.border.GravityBorder

val localBorder = staticCompositionLocalOf<GravityBorder> { GravityAltitudeBorder }
