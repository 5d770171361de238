/*
 * Empty receiver type for monitoring content that only this module can construct.
 */
package com.velberen.gravity.compose.monitoringwrapper

import androidx.compose.runtime.Stable

@Stable
class GravityMonitoringScope internal constructor()
