@file:JvmName("KeyPairTimedEventHandlingKt")

package com.velberen.android.identity.events

import android.os.SystemClock
import com.velberen.android.identity.logging.IdentityLogger

/**
 * @suppress
 */
public fun createTimedEventHandling(
    keyPairEventHandler: KeyPairEventHandler,
    logger: IdentityLogger
): KeyPairTimedEventHandling =
    KeyPairTimedEventHandling.builder()
        .setEventHandler(keyPairEventHandler)
        .setLogger(logger)
        .setClock(defaultClock())
        .build()

/**
 * @suppress
 */
public fun createTimedEventHandling(
    keyPairEventHandler: KeyPairEventHandler,
    logger: IdentityLogger,
    clock: (() -> Long)?
): KeyPairTimedEventHandling =
    KeyPairTimedEventHandling.builder()
        .setEventHandler(keyPairEventHandler)
        .setLogger(logger)
        .setClock(clock ?: defaultClock())
        .build()

// Clock used when none is supplied.
private fun defaultClock(): () -> Long = { elapsedRealtime() }

/**
 * Returns a long that represents the a timestamp in milliseconds since boot
 * suitable for recording measuring elapsed time or system performance.
 */
private fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
