/*
 * Provides an optional Monitoring through composition, which is null when no provider sets one.
 */
package com.velberen.gravity.compose.monitoring

import androidx.compose.runtime.staticCompositionLocalOf

import com.velberen.monitoring.Monitoring

val LocalMonitoring = staticCompositionLocalOf<Monitoring?> { null }
