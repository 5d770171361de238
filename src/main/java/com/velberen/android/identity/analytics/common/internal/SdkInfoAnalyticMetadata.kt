package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.mergeMetadata
import com.velberen.android.identity.analytics.internal.withMetadata

/**
 * Creates an interceptor that attaches the SDK's version and flavor as metadata
 * to every analytic passing through it.
 */
public fun createInterceptor(version: String, flavor: String): suspend (IdentityAnalytic) -> IdentityAnalytic = { next: IdentityAnalytic ->
    val sdkMetadata = SdkInfoAnalyticMetadata(version, flavor)
    val metadata = next.mergeMetadata(sdkMetadata)

    next.withMetadata(metadata)
}
