package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.velberen.android.identity.analytics.internal.metadataMap
import org.json.JSONObject
import com.velberen.android.identity.analytics.internal.withMetadata

/**
 * Creates an interceptor that attaches the SDK's version and flavor as metadata
 * to every analytic passing through it.
 */
public fun createInterceptor(version: String, flavor: String): suspend (IdentityAnalytic) -> IdentityAnalytic = { next: IdentityAnalytic ->
    val sdkMetadata = SdkInfoAnalyticMetadata(version, flavor)
    val metadata = next.metadataMap(sdkMetadata)

    next.withMetadata(metadata)
}

/**
 * The SDK's version and flavor.
 */
internal class SdkInfoAnalyticMetadata(
    private val version: String,
    private val flavor: String
) : IdentityAnalyticMetadata {

    override val jsonKey: IdentityAnalyticMetadata.JsonKey get() = IdentityAnalyticMetadata.JsonKey.SDK_INFO

    override val json: String
        get() = JSONObject().put("version", version).put("flavor", flavor).toString()
}
