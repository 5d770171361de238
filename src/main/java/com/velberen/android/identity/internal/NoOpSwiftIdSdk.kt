/*
 * Implements SwiftIdSdk with no operations of its own, holding only a public, reassignable logger
 * derived from the supplied IdentityLogger.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.swiftid.api.SwiftIdSdk

class NoOpSwiftIdSdk(identityLogger: IdentityLogger): SwiftIdSdk {
    var logger = identityLogger.classLogger(NoOpEnrollmentSdk::class)
}
