/*
 * Singleton feature check that supplies FEATURE_ENROLLMENT_PRESTO_FOR_VERIFICATION as its key and
 * false as its default value.
 */
package com.velberen.android.identity.enrollment.ui.featureregistry

internal object EnrollmentPrestoForVerificationFeature : FeatureEnabledCheck {

    override val key: String
        get() = FEATURE_ENROLLMENT_PRESTO_FOR_VERIFICATION

    override val defaultValue: Boolean
        get() = false
}
