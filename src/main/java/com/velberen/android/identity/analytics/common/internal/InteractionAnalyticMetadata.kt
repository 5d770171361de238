package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import org.json.JSONObject

/**
 * The interaction an analytic belongs to: the feature it was tracked in (sign-in, a challenge,
 * app-to-app) and, when the feature runs a session, that session's id.
 */
class InteractionAnalyticMetadata(
    private val featureName: String,
    private val sessionId: String? = null
) : IdentityAnalyticMetadata {

    override val jsonKey: IdentityAnalyticMetadata.JsonKey get() = IdentityAnalyticMetadata.JsonKey.INTERACTION

    override val json: String
        get() = JSONObject().put("featureName", featureName).apply {
            // The sessionId key is left out entirely when null, so features without a session send
            // only featureName.
            if (sessionId != null) put("sessionId", sessionId)
        }.toString()
}
