/*
 * Declares no members of its own; ImmutableMonitoringRoute implements it.
 */
package com.velberen.monitoring

interface MonitoringRoute : ContextMonitoringRoute
