/*
 * Implements AppAttestSdk without overriding anything; constructing it only builds a logger
 * labelled with this class, which nothing here reads.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.appattest.sdk.AppAttestSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * A No-Op implementation of AppAttest.
 */
class NoOpAppAttest(logger: IdentityLogger) : AppAttestSdk {
    @Suppress("unused") private val log: ClassLogger = logger.classLogger(NoOpAppAttest::class)
}
