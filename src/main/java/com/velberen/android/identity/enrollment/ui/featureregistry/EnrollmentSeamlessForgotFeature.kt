/*
 * Singleton feature check that supplies FEATURE_ENROLLMENT_SEAMLESS_FORGOT as its key and false as
 * its default.
 */
package com.velberen.android.identity.enrollment.ui.featureregistry

internal object EnrollmentSeamlessForgotFeature : FeatureEnabledCheck {

    override val key: String
        get() = FEATURE_ENROLLMENT_SEAMLESS_FORGOT

    override val defaultValue: Boolean
        get() = false
}
