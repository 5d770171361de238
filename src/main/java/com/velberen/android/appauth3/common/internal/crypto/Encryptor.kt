/*
 * Declares symmetric encryption and decryption of byte arrays under a key, with failures reported
 * through Result.
 */
package com.velberen.android.appauth3.common.internal.crypto

import com.velberen.android.identity.common.Result

import java.security.Key

/**
 * Partial interface to AppAuth encryption features
 */
internal interface Encryptor {

    fun encrypt(spec: ByteArray, key: Key): Result<ByteArray>

    fun decrypt(cipher: ByteArray, key: Key): Result<ByteArray>

}
