/*
 * Singleton feature check that supplies FEATURE_ENROLLMENT_PRESTO_SKIP_CVV_MATCH as its key and
 * false as its default.
 */
package com.velberen.android.identity.enrollment.ui.featureregistry

internal object EnrollmentPrestoSkipCVVMatch : FeatureEnabledCheck {

    override val key: String
        get() = FEATURE_ENROLLMENT_PRESTO_SKIP_CVV_MATCH

    override val defaultValue: Boolean
        get() = false
}
