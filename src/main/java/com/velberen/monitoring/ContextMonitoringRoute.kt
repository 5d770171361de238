/*
 * Declares an empty route interface, which MonitoringRoute extends.
 */
package com.velberen.monitoring

interface ContextMonitoringRoute
