/*
 * Singleton feature check that supplies
 * FEATURE_ENROLLMENT_UMT_ELIGIBILITY_SUPPORTS_LOGIN_TYPE_FEATURE as its key and false as its
 * default value.
 */
package com.velberen.android.identity.enrollment.ui.featureregistry

internal object EnrollmentUmtEligibilitySupportsLoginTypeFeature : FeatureEnabledCheck {

    override val key: String
        get() = FEATURE_ENROLLMENT_UMT_ELIGIBILITY_SUPPORTS_LOGIN_TYPE_FEATURE

    override val defaultValue: Boolean
        get() = false
}
