package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * The AnalyticData interface represents a base type for all analytics data types.
 *
 * It is serialized polymorphically over its implementations.
 */
@Serializable
public sealed interface AnalyticData
