package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import org.json.JSONObject

/**
 * The page an error happened on and its stack trace.
 */
internal class ErrorAnalyticMetadata(
    private val page: String,
    private val throwable: Throwable?
) : IdentityAnalyticMetadata {

    override val jsonKey: IdentityAnalyticMetadata.JsonKey get() = IdentityAnalyticMetadata.JsonKey.ERROR

    /**
     * With no throwable, stackTrace is an empty string rather than absent or null, so the key is
     * always present.
     */
    override val json: String
        get() = JSONObject()
            .put("page", page)
            .put("stackTrace", throwable?.let { describeError(it) }.orEmpty())
            .toString()
}
