package com.velberen.android.identity.crypto.implementation.keystore

import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey

/**
 * A generated key pair of one of the two algorithms the SDK signs with, and the flag its key
 * creator reported for it ([enabled]).
 */
sealed class KeyPairWrapper {

    /**
     * privateKey sits on the base type, so a signer can use either pair without matching on its
     * type.
     */
    abstract val privateKey: PrivateKey

    abstract val enabled: Boolean

    data class ECKeyPair(
        override val privateKey: PrivateKey,
        val publicKey: ECPublicKey,
        override val enabled: Boolean,
    ) : KeyPairWrapper()

    data class RSAKeyPair(
        override val privateKey: PrivateKey,
        val publicKey: RSAPublicKey,
        override val enabled: Boolean,
    ) : KeyPairWrapper() {

        /**
         * Only the RSA pair has this accessor; for an EC pair, callers read publicKey directly.
         */
        fun extractPublicKey(): PublicKey = publicKey
    }
}
