/*
 * Hands out providers for a key id and a public key.
 */
package com.velberen.android.appauth3.common.internal.crypto

import java.security.PublicKey

interface SignalKeys {

    fun keyIdProvider(): () -> String

    /**
     * The provider suspends, so obtaining the key may wait without blocking.
     */
    fun publicKeyProvider(): suspend () -> PublicKey
}
