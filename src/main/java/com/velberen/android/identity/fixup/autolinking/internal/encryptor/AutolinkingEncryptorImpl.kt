/*
 * Encrypts a string with an RSA public key given as Base64 X.509 text, and parses that key only
 * when the first encryption needs it. encrypt goes through rsa, which switches to the
 * constructor's coroutine context and passes this instance to AutolinkingEncryptorImplRsa2; that
 * class reads keys and cryptoUtils from it.
 */
package com.velberen.android.identity.fixup.autolinking.internal.encryptor

import android.util.Base64
import com.velberen.android.identity.encryptor.CryptoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import kotlin.coroutines.CoroutineContext

internal class AutolinkingEncryptorImpl(
    private val coroutineContext: CoroutineContext,
    internal val cryptoUtils: CryptoUtils,
    private val key: String
) : AutolinkingEncryptor {

    /**
     * The scope runs on the same context as the encryption calls, so the lazy key parse runs there
     * too.
     */
    private val scope = CoroutineScope(coroutineContext)

    // Resolved once, on first use, from the configured key
    internal val keys: Deferred<PublicKey> = scope.async(start = CoroutineStart.LAZY) {
        // A malformed Base64 string or key spec throws here, and await rethrows that to every
        // caller.
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
    }

    override suspend fun encrypt(plainText: String): String {
        return rsa(plainText)
    }

    private suspend fun rsa(stringToEncrypt: String): String {
        return withContext(coroutineContext) {
            AutolinkingEncryptorImplRsa2(this@AutolinkingEncryptorImpl, stringToEncrypt).run()
        }
    }
}
