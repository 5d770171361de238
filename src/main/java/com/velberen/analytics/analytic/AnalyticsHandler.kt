package com.velberen.analytics.analytic

/**
 * Sends an Analytic, with performance metrics that default to an empty map.
 */
interface AnalyticsHandler {
   fun send(analytic: Analytic, performanceMetrics: Map<String, String> = mapOf())
}
