/*
 * Implements IdentitySdk.Enrollment by calling both providers once, during construction, and
 * holding the results. The session is cast to EnrollmentSdk, which throws ClassCastException if it
 * is not one.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.enrollment.sdk.EnrollmentSdk
import com.velberen.android.identity.session.SessionWrapper

internal class EnrollmentSdkWrapper(
    enrollmentSdkProvider: () -> EnrollmentSdk,
    sessionProvider: () -> SessionWrapper
) : IdentitySdk.Enrollment {

    private val enrollmentSdk = enrollmentSdkProvider()
    private val sessionSdk = sessionProvider() as EnrollmentSdk
}
