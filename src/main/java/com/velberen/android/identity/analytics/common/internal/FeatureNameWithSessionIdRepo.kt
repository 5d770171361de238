/*
 * Stores a feature name and a session id set separately, and exposes a suspend-shaped function
 * taking a Continuation that may yield a FeatureNameWithSessionId or null.
 */
package com.velberen.android.identity.analytics.common.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

interface FeatureNameWithSessionIdRepo {
    fun storeFeatureName(featureName: String)

    fun storeSessionId(sessionId: String)

    fun fetchFunction(): Function1<Continuation<in FeatureNameWithSessionId?>, Any?>
}
