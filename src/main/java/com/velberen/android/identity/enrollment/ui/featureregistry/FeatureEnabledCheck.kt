package com.velberen.android.identity.enrollment.ui.featureregistry

/**
 * An on/off feature of enrollment: its registry [key] and its value when the registry has none.
 */
internal interface FeatureEnabledCheck {
    val key: String
    val defaultValue: Boolean
}

internal const val FEATURE_ENROLLMENT_PRESTO_FOR_VERIFICATION = "enrollment_presto_for_verification"
internal const val FEATURE_ENROLLMENT_PRESTO_SKIP_CVV_MATCH = "enrollment_presto_skip_cvv_match"
internal const val FEATURE_ENROLLMENT_SEAMLESS_FORGOT = "enrollment_seamless_forgot"
internal const val FEATURE_ENROLLMENT_UMT_ELIGIBILITY_SUPPORTS_LOGIN_TYPE_FEATURE = "enrollment_umt_eligibility_supports_login_type"
