package com.velberen.android.identity.analytics.common.internal

/**
 * Whether a feature was on when it was last read.
 */
data class FeatureStatus(val featureName: String, val isEnabled: Boolean)
