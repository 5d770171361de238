/*
 * Fills a fresh array of IV_SIZE bytes from the injected SecureRandom on every call.
 */
package com.velberen.android.appauth3.common.internal.crypto

import java.security.SecureRandom

internal class IvGeneratorImpl(private val random: SecureRandom) : IvGenerator {

    override fun generateBytes(): ByteArray {

        // A new array each call, so callers never share one buffer.
        val initializationVector = ByteArray(IV_SIZE)

        random.nextBytes(initializationVector)

        return initializationVector
    }
}
