/*
 * Supplies the repository, creating a new DefaultFeatureNameWithSessionIdRepo on every call.
 */
package com.velberen.android.identity.analytics.common.internal

fun getFeatureNameWithSessionIdRepo(): FeatureNameWithSessionIdRepo {
    val defaultFeatureNameWithSessionIdRepo = DefaultFeatureNameWithSessionIdRepo()
    return defaultFeatureNameWithSessionIdRepo
}
