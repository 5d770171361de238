package com.velberen.android.identity.crypto.implementation.keystore

/**
 * Creates key pairs for a keystore alias.
 */
interface KeyPairCreator {

    /**
     * Each variant takes whether a key pair already exists for the alias and returns an untyped
     * result.
     */
    fun createKeyPair(alreadyExists: Boolean): Any

    fun createKeyPairWithSpec(alreadyExists: Boolean): Any

    fun createKeyPairSafely(alreadyExists: Boolean): Any

    fun createKeyPairAsync(alreadyExists: Boolean): Any

    fun createKeyPairFromCache(alreadyExists: Boolean): Any
}
