package com.velberen.android.identity.analytics.internal.oneanalytics

/**
 * Dependency Graph for [IdentityOneAnalytics]
 *
 */
internal interface IdentityOneAnalyticsGraph
