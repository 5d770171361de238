package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.sdkVersion
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The registry's analytics: the app's handler, its interceptors launched in the registry's [context]. */
internal fun featureRegistryAnalyticsHandler(
    analyticsHandler: IdentityAnalyticsHandler,
    context: CoroutineContext,
): IdentityAnalyticsHandler = analyticsHandler.toInterceptorBuilder(CoroutineScope(context)).build()

/** The client (SDK) version the Optimizely wrapper reports with each flag fetch. */
internal fun clientName(): String = BuildConfigConstants.sdkVersion()
