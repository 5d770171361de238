package com.velberen.android.identity.crypto.implementation.keystore

/**
 * Creates key pairs for a keystore alias.
 */
interface KeyPairCreator {

    /**
     * Each variant takes whether the key must require user authentication and returns the
     * generated pair or the failure; the waterfall tries them in this order.
     */
    fun createKeyPairFromCache(isUserAuthRequired: Boolean): Result<KeyPairWrapper.ECKeyPair>

    fun createKeyPairWrapper(isAttestKeyGen: Boolean): Result<KeyPairWrapper.ECKeyPair>

    fun createKeyPairWithoutKeyStore(isUserAuthRequired: Boolean): Result<KeyPairWrapper.ECKeyPair>

    fun createRsaKeyPair(isUserAuthRequired: Boolean): Result<KeyPairWrapper.RSAKeyPair>

    fun createEcKeyPair(userRequiresAuth: Boolean): Result<KeyPairWrapper.ECKeyPair>
}
