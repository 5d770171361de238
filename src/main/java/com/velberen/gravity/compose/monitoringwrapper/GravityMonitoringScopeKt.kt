/*
 * Runs content with a new GravityMonitoringScope receiver, created again on every composition.
 */
package com.velberen.gravity.compose.monitoringwrapper

import androidx.compose.runtime.Composable

@Composable
fun MonitoringScope(
    content: @Composable GravityMonitoringScope.() -> Unit
) {
    GravityMonitoringScope().content()
}
