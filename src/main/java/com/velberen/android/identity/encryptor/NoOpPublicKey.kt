package com.velberen.android.identity.encryptor

import java.security.PublicKey

/**
 * A no-op [PublicKey] with an empty algorithm, format and encoding.
 */
internal class NoOpPublicKey : PublicKey {

    override fun getAlgorithm(): String = ""

    override fun getFormat(): String = ""

    override fun getEncoded(): ByteArray = byteArrayOf()
}
