package com.velberen.android.identity.analytics.common.internal

/**
 * Repository of feature status.
 */
interface FeatureStatusRepo {
    val statuses: List<FeatureStatus>

    fun updateStatus(status: FeatureStatus)
}
