package com.velberen.android.identity.analytics.common.internal

/**
 * Repository of feature status.
 */
internal interface FeatureStatusRepo {
    val statuses: List<FeatureStatus>

    fun updateStatus(status: FeatureStatus)
}
