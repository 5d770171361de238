/*
 * Supplies the key id, a secret challenge key and a certificate public key to AppAuthKeys callers,
 * building each key at most once on first request. Both keys come from lazy coroutines on the
 * given scope and dispatcher: the secret key is decoded from params.scope, and the public key is
 * read from the certificate in the raw resource params.code. The algorithm and certificate type
 * names are rebuilt at run time by decodeString. decodeString calls helper methods through
 * invokeHelper and uses an IconCompatParcelizer field as its loop counter.
 */
package com.velberen.android.appauth3.common.internal.crypto

import android.content.Context

import com.velberen.android.identity.encryptor.Base64Jvm

import java.io.BufferedInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.security.PublicKey
import java.security.cert.CertificateFactory

import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import o.IconCompatParcelizer
import o.MediaBrowserCompat

internal class AppAuthKeysImpl(
    dispatcher: CoroutineContext,
    scope: CoroutineScope,
    private val context: Context,
    private val params: AppAuthKeyParams
) : AppAuthKeys {

    /**
     * Because the coroutine is LAZY, nothing runs until the first await; later awaits share the
     * same result, and a failure is rethrown to every awaiter.
     */
    private val challengeKeyDeferred: Deferred<SecretKeySpec> =
        scope.async(start = CoroutineStart.LAZY, context = dispatcher) {
            challengeResponseKey(params.scope)
        }

    private val publicKeyDeferred: Deferred<PublicKey> =
        scope.async(start = CoroutineStart.LAZY, context = dispatcher) {
            signalResponseKey(params.code, this@AppAuthKeysImpl)
        }

    /**
     * The returned lambda reads params.name on each call rather than capturing the value once.
     */
    override fun keyIdProvider(): () -> String = {
        params.name
    }

    /**
     * Each invocation suspends on the shared deferred, so concurrent callers trigger a single key
     * build.
     */
    override val challengeKeySource: suspend () -> SecretKeySpec =
        { challengeKeyDeferred.await() }

    override fun publicKeyProvider(): suspend () -> PublicKey =
        { publicKeyDeferred.await() }

    private companion object {

        /**
         * These tables feed decodeString; the arrays are shared by every instance of the class.
         */
        private val challengeKeyChars: CharArray = charArrayOf()
        private val signalKeyChars: CharArray = charArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        @JvmStatic
        private fun challengeResponseKey(encodedKey: String): SecretKeySpec {
            // Decodes the key material from params.scope using Base64Jvm with flag 2.
            val keyBytes = Base64Jvm.decode(encodedKey, 2)
            // intern returns the pooled instance of the rebuilt name, so repeated builds reuse one
            // String.
            val algorithm = decodeString(challengeKeyChars, byteArrayOf(), false, intArrayOf()).intern()
            return SecretKeySpec(keyBytes, algorithm)
        }

        // Reads the certificate stored in the raw resource and returns its public key.
        @JvmStatic
        private fun signalResponseKey(resourceId: Int, impl: AppAuthKeysImpl): PublicKey {
            val stream: InputStream = impl.context.resources.openRawResource(resourceId)
            // Buffering gives the stream mark and reset support, which CertificateFactory can use
            // while parsing.
            val bufferedStream = BufferedInputStream(stream)
            val certificateType = decodeString(signalKeyChars, byteArrayOf(), false, intArrayOf()).intern()
            // Parses one certificate and keeps only its public key.
            return CertificateFactory.getInstance(certificateType)
                .generateCertificate(bufferedStream).publicKey
        }

        // Rebuilds a string from the character table; args holds offset, length, shift and rotation.
        @JvmStatic
        private fun decodeString(table: CharArray?, mask: ByteArray?, reverse: Boolean, args: IntArray): String {
            // The parcelizer's ArtificialStackFrames field serves as the index for every loop
            // below.
            val parcelizer = IconCompatParcelizer()
            val offset = args[0]
            val length = args[1]
            val shift = args[2]
            val rotation = args[3]
            var source = table
            // A null table skips this per-character mapping, but the arraycopy below then throws
            // NullPointerException.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = invokeHelper(
                        1596916003, 40, 118, Char(31112), -1142533773, "",
                        arrayOf<Class<*>>(Int::class.java), source[index].code
                    ) as Char
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Takes the slice starting at offset; offset + length beyond the table size throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val mixed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                // Each output char depends on the previous output char, so this pass must run in
                // order from index 0.
                var previous = Char(0)
                // This loop ends only because the helper call below advances the counter.
                while (parcelizer.ArtificialStackFrames < length) {
                    val index = parcelizer.ArtificialStackFrames
                    mixed[index] = if (mask[index] == 1.toByte()) {
                        invokeHelper(
                            -1572799673, 36, 532, Char(0), 1183427351, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java), chars[index].code, previous.code
                        ) as Char
                    } else {
                        invokeHelper(
                            953205604, 24, 345, Char(3705), -602303692, lookupName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java), chars[index].code, previous.code
                        ) as Char
                    }
                    previous = mixed[index]
                    // Advances the parcelizer's position.
                    invokeHelper(
                        -898039892, 30, 253, Char(0), 783396860, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java), parcelizer, parcelizer
                    )
                }
                chars = mixed
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // This rotates left by rotation; with length 5 and rotation 2, split is 3 and
                // "abcde" becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the result.
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                chars = reversed
            }
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    // The shift is subtracted from each char code; with shift 3, 'd' becomes 'a'.
                    chars[parcelizer.ArtificialStackFrames] = chars[parcelizer.ArtificialStackFrames] - args[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        // Looks up (or resolves and caches) a helper method and invokes it, unwrapping the cause on failure.
        @JvmStatic
        private fun invokeHelper(
            key: Int,
            first: Int,
            second: Int,
            third: Char,
            id: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // When the first lookup by key returns null, the method is resolved from the
                // remaining arguments.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(key)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, id, false, name, types)
                // Passing a null receiver invokes the method as static. Exceptions from the lookup
                // also reach the catch below.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        @JvmStatic
        private fun lookupName(first: Byte, second: Byte, third: Int): String {
            // For third = -1, count is -4, out holds five bytes and the loop stops at position 4.
            // For third = 0, it writes one byte and returns without reading nameBytes.
            var index = 3 - first * 3
            var value = 106 - second
            val count = third * 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255, so negative bytes become chars in the upper
                    // half of that range.
                    return String(CharArray(out.size) { Char(out[it].toInt() and 0xff) })
                }
                index++
                value += -nameBytes[index]
            }
        }
    }
}
