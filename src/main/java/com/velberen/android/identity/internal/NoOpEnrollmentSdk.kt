/*
 * Implements EnrollmentSdk with no operations of its own, keeping only a private logger built from
 * the supplied IdentityLogger and tagged with this class.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.enrollment.sdk.EnrollmentSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger

class NoOpEnrollmentSdk(identityLogger: IdentityLogger): EnrollmentSdk {
    private val logger = identityLogger.classLogger(NoOpEnrollmentSdk::class)
}
