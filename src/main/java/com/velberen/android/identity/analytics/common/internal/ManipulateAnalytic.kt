package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebug
import com.velberen.android.identity.buildConfigConstants.sdkVersion

/** The analytic as one-analytics and the client receive it: with the SDK's version and flavor attached. */
internal suspend fun manipulateAnalytic(analytic: IdentityAnalytic): IdentityAnalytic =
    createInterceptor(BuildConfigConstants.sdkVersion(), if (BuildConfigConstants.isDebug()) "debug" else "release")(analytic)
