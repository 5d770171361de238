package com.velberen.android.identity.analytics.internal

/**
 * A piece of context that rides along with an [IdentityAnalytic], filed under its [jsonKey].
 */
interface IdentityAnalyticMetadata {

    /** The slot the metadata is filed under; an analytic holds one metadata per key. */
    val jsonKey: JsonKey

    /** The metadata as JSON text. */
    val json: String

    /**
     * Each metadata class chooses one of these. Two classes with the same key would compete for
     * one slot, since an analytic holds one metadata per key.
     */
    enum class JsonKey(val key: String) {
        A_B_TEST("abTest"),
        UI_FEATURES("uiFeatures"),
        ERROR("error"),
        SDK_INFO("sdkInfo"),
        INTERACTION("interaction")
    }
}
