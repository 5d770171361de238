package com.velberen.android.identity.enrollment.ui.featureregistry

import com.velberen.android.identity.internal.hiddenString

/**
 * An on/off feature of enrollment: its registry [key] and its value when the registry has none.
 */
internal interface FeatureEnabledCheck {
    val key: String
    val defaultValue: Boolean
}

// The flags' registry keys are hidden with the SDK's other strings and no piece holds them, so
// reading a key stops at [hiddenKey].
internal val FEATURE_ENROLLMENT_PRESTO_FOR_VERIFICATION: String get() = hiddenKey("FEATURE_ENROLLMENT_PRESTO_FOR_VERIFICATION")
/**
 * Each of these is a getter, so every read calls hiddenKey again; nothing is cached.
 */
internal val FEATURE_ENROLLMENT_PRESTO_SKIP_CVV_MATCH: String get() = hiddenKey("FEATURE_ENROLLMENT_PRESTO_SKIP_CVV_MATCH")
internal val FEATURE_ENROLLMENT_SEAMLESS_FORGOT: String get() = hiddenKey("FEATURE_ENROLLMENT_SEAMLESS_FORGOT")
internal val FEATURE_ENROLLMENT_UMT_ELIGIBILITY_SUPPORTS_LOGIN_TYPE_FEATURE: String
    get() = hiddenKey("FEATURE_ENROLLMENT_UMT_ELIGIBILITY_SUPPORTS_LOGIN_TYPE_FEATURE")

/**
 * Prefixes the property's name, so the message says which flag was read.
 */
private fun hiddenKey(member: String): String = hiddenString("$member: the flag's key is hidden")
