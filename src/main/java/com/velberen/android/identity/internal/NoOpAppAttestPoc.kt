/*
 * Implements AppAttestDemo without overriding anything; constructing it only builds a logger
 * labelled with this class, which nothing in this class ever reads.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.appattest.poc.AppAttestDemo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * A No-Op implementation of AppAttestDemo.
 */
class NoOpAppAttestPoc(logger: IdentityLogger) : AppAttestDemo {
    @Suppress("unused") private val log: ClassLogger = logger.classLogger(NoOpAppAttestPoc::class)
}
