/*
 * Builds JWE objects by encrypting a payload for a server's elliptic-curve public key. The
 * constructor imports the server key, keeps its key id and decodes a fixed KDF info value, all
 * once per instance. encryptPayload then makes a fresh client key pair for each call, agrees a
 * shared secret with the server key, derives a content key through ConcatKdf, encrypts, and splits
 * the output into a JweBundle. The companion object rebuilds string constants at run time, calling
 * helper methods it looks up by reflection and caches.
 */
package com.velberen.android.identity.crypto.implementation.internal.ellipticCurve

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.ecdh.ClientKeyGenerator
import com.velberen.android.identity.crypto.implementation.ecdh.ConcatKdf
import com.velberen.android.identity.crypto.implementation.ecdh.EcdhEncryption
import com.velberen.android.identity.crypto.implementation.ecdh.ImportServerKeyValues
import com.velberen.android.identity.crypto.implementation.ecdh.Jwe
import com.velberen.android.identity.crypto.implementation.ecdh.JweBundle
import com.velberen.android.identity.crypto.implementation.ecdh.JweCreator
import com.velberen.android.identity.crypto.implementation.ecdh.SharedSecret
import com.velberen.android.identity.crypto.implementation.keystore.AlgorithmSpec
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import com.velberen.android.identity.crypto.implementation.utils.ServerPublicJwk
import com.velberen.android.identity.logging.IdentityLogger
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.util.Base64

/**
 * spec sets the curve for both the server-key import and client key generation. transform encodes
 * every bundle part and defaults to unpadded base64url.
 */
internal class JweImpl(
    serverPublicKeyJwk: ServerPublicJwk,
    logger: IdentityLogger,
    analyticsHandler: IdentityAnalyticsHandler,
    private val spec: AlgorithmSpec = AlgorithmSpec.P521,
    private val transform: (ByteArray) -> String = { it.encodeBase64Url() }
) : JweCreator {

    // Imported once at construction and reused as the ECDH peer key by every encryptPayload call.
    private val ecPublicKey = ImportServerKeyValues(
        serverPublicKeyJwk,
        spec.ecGenParameterSpec.name,
        decodeString(
            (TextUtils.getOffsetBefore("", 0) + 80).toByte(),
            -388615010 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (55 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
            ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1987277193,
            -35 - TextUtils.getTrimmedLength("")
        ).intern(),
        logger,
        analyticsHandler
    ).publicKey

    // The same key id goes into both the EPK JWK and EcdhEncryption, so both name the same server
    // key.
    private val kid = serverPublicKeyJwk.getKeyId()

    // A single ConcatKdf instance decodes sharedInfo here and later derives keys in
    // encryptPayload.
    private val concatKdf = ConcatKdf()
    // Decoded once and passed as otherInfo to every key derivation, so all payloads from one
    // instance use the same KDF context.
    private val sharedInfo = concatKdf.base64UrlDecode(
        decodeString(
            (MotionEvent.axisFromString("") - 47).toByte(),
            -388615009 - KeyEvent.getModifierMetaStateMask().toByte(),
            (38 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1987277196,
            -35 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }
        ).intern()
    )

    // Returns a failure only when wrapKey fails. Exceptions from key generation, agreement or
    // encryption are not caught here and propagate to the caller.
    override fun encryptPayload(plaintext: ByteArray): Result<Jwe> {
        // A new key pair on every call gives each JWE its own ephemeral public key, so no two
        // payloads share a derived key.
        val clientKeyPair = ClientKeyGenerator(
            spec.ecGenParameterSpec.name,
            decodeString(
                (81 - SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toByte(),
                -388615010 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 55).toShort(),
                -1987277191 - ViewConfiguration.getZoomControlsTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                TextUtils.getOffsetBefore("", 0) - 35
            ).intern()
        ).generateKeyPair()
        // The cast needs the generator to return an EC key, because wrapKey and EcdhEncryption
        // both take ECPublicKey.
        val clientPublicKey = clientKeyPair.getPublic() as ECPublicKey
        // getOrElse returns from encryptPayload itself with the wrapKey failure, skipping every
        // later step.
        val epkJson = wrapKey(clientPublicKey).getOrElse { return Result.failure(it) }.serialize()

        // Twelve random bytes from a fresh SecureRandom on each call.
        val localNonce = ByteArray(12).also { SecureRandom().nextBytes(it) }

        val ecdhEncryptor = EcdhEncryption(
            clientPublicKey,
            spec.curve,
            kid,
            decodeString(
                (-16777129 - Color.rgb(0, 0, 0)).toByte(),
                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 388615027,
                (-5 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 }).toShort(),
                -1987277196 - (KeyEvent.getMaxKeyCode() shr 16),
                -35 - ((Process.getThreadPriority(0) + 20) shr 6)
            ).intern(),
            16,
            localNonce
        )

        // Pairs the client private key with the server public key. The server can compute the same
        // secret from its own private key and the EPK sent in the bundle.
        val sharedSecret = SharedSecret(clientKeyPair.getPrivate(), ecPublicKey).getSecret()
        // The derived key depends on this call's shared secret and the instance-wide sharedInfo.
        val key = concatKdf.deriveKey(
            dataZ = sharedSecret,
            otherInfo = sharedInfo
        )
        // The output must be at least 28 bytes, with a 16-byte tag at the end, because splitJwe
        // cuts it at fixed offsets.
        val cipherBytes = ecdhEncryptor.encrypt(key, plaintext)
        return Result.success(
            splitJwe(epkJson, cipherBytes).let {
                // storedName is the serialized form of the same bundle, so both fields carry
                // identical content.
                Jwe(
                    bundle = it,
                    storedName = it.serialize()
                )
            }
        )
    }

    // Only JWK construction is wrapped. Any exception it throws becomes a failed Result instead of
    // escaping.
    private fun wrapKey(key: ECPublicKey): Result<EllipticCurveJwkForJwe> =
        try {
            Result.success(
                EllipticCurveJwkForJwe(
                    publicKey = key,
                    curve = spec.curve,
                    keyType = KeyAlgorithmType.EC,
                    kid = kid
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

    // The encrypted data is laid out as a 12-byte IV, the ciphertext and a 16-byte authentication tag.
    private fun splitJwe(epkJson: String, encryptedData: ByteArray): JweBundle {
        // Example: a 40-byte input gives iv bytes 0 to 11, ciphertext bytes 12 to 23 and tag bytes
        // 24 to 39. Inputs under 28 bytes make copyOfRange throw.
        val iv = encryptedData.copyOfRange(0, 12)
        val ciphertext = encryptedData.copyOfRange(12, encryptedData.size - 16)
        val authTag = encryptedData.copyOfRange(encryptedData.size - 16, encryptedData.size)

        // The encrypted-key part is the transform of an empty array, so the key is never sent and
        // must come from the ECDH agreement alone.
        return JweBundle(
            epk = transform(epkJson.toByteArray(StandardCharsets.UTF_8)),
            encryptedKey = transform(ByteArray(0)),
            iv = transform(iv),
            ciphertext = transform(ciphertext),
            authTag = transform(authTag)
        )
    }

    // Every key field and every table value below is XORed with DECODE_MASK and then truncated to
    // Int, Byte or Short, so only its low bits matter.
    private companion object {
        private const val DECODE_MASK = 0x386a4e3d0bf406c7L

        private val offsetKey = 484298164
        private val lengthKey = 200541925
        private val seedKey = 2106029834
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val methodNameBytes = byteArrayOf()

        /**
         * Uses the URL-safe alphabet without trailing padding, the encoding JWE uses for its
         * compact parts.
         */
        fun ByteArray.encodeBase64Url(): String {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(this)
        }

        // Rebuilds an encoded string constant, resolving its helper methods by reflection.
        private fun decodeString(xorKey: Byte, offset: Int, addend: Short, seed: Int, encodedLength: Int): String {
            // DecodeState carries index, counter, current and previous characters between the
            // helper call and the loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthMask = lengthKey
            // A reflectively resolved helper computes the character count from encodedLength and
            // lengthKey. Resolved methods are cached by id, so resolve runs only when lookup
            // misses.
            var count: Int = try {
                val args = arrayOf<Any?>(encodedLength, lengthMask)
                var method: Any? = MethodCache.lookup(-1843677316)
                if (method == null) {
                    method = MethodCache.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 42,
                        1218 - ExpandableListView.getPackedPositionGroup(0L),
                        Color.argb(0, 0, 0, 0).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause replaces the reflective wrapper exception with the helper's
                // own exception.
                throw e.cause ?: e
            }
            // A count of -1 means the length is not given directly and must be read from a table.
            val fromBytes = count == -1
            if (fromBytes) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    // Each byte goes through another cached helper into a local copy. That copy
                    // only decides whether the byte or the short path below is taken.
                    for (position in 0 until length) {
                        val value: Byte = try {
                            val args = arrayOf<Any?>(bytes[position].toInt())
                            var method: Any? = MethodCache.lookup(821933093)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.resolve(
                                    35 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                    View.MeasureSpec.getSize(0) + 1983,
                                    (8566 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -734731147,
                                    false,
                                    methodName(1, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    bytes = decoded
                }
                // The length is one masked table entry plus the unmasked lengthKey, cut to a byte
                // on the byte path and to a short on the short path.
                count = if (bytes != null) {
                    val source = encodedBytes
                    val index: Int = try {
                        val args = arrayOf<Any?>(offset, offsetKey)
                        var method: Any? = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 41,
                                1218 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                1993533228,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor DECODE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetKey.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // With a count of zero or less, nothing is appended and the method returns an empty
            // string.
            if (count > 0) {
                // The start index sits near the end of the run, because the loop reads backwards.
                // The byte path starts one position later than the short path.
                state.index = offset + count - 2 + (offsetKey.toLong() xor DECODE_MASK).toInt() +
                    (if (fromBytes) 1 else 0)
                val seedMask = seedKey
                // The helper receives state, seed, seedKey and the builder. Its return is used as
                // a StringBuilder, and the character it leaves in state.current becomes the first
                // character.
                val initialized = try {
                    val args = arrayOf<Any?>(state, seed, seedMask, builder)
                    var method: Any? = MethodCache.lookup(1530849184)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 21,
                            TextUtils.getCapsMode("", 0, 0) + 2043,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 12290).toChar(),
                            -1074284560,
                            false,
                            methodName(3, 0, -1),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (initialized as StringBuilder).append(state.current)
                // Every later character is an offset from the one before it, so previous must hold
                // the character just appended.
                state.previous = state.current
                var bytes = encodedBytes
                // This masked copy only sets useBytes. The loop reads encodedBytes again and
                // applies the mask itself.
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (position in 0 until length) {
                        decoded[position] = (bytes[position].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // The first character is already appended, so counting from 1 yields count
                // characters in total.
                state.counter = 1
                while (state.counter < count) {
                    if (useBytes) {
                        // Post-decrement reads the table from the start index downwards.
                        val encoded = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        // Example: previous 'a' (97), encoded plus addend of 3 and xorKey 1 give 3
                        // xor 1 = 2, so the next character is 'c' (99).
                        state.current =
                            (state.previous.code + ((encoded + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The builder holds only the seed character plus the loop output, or nothing when
            // count was not positive.
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(seed: Byte, halfLength: Short, start: Short): String {
            // The first output byte is seed + 108 truncated to a byte. Each later byte subtracts
            // the next methodNameBytes entry from the running value.
            var value = seed + 108
            // The output has halfLength * 2 + 1 bytes. With halfLength 0, the loop returns after
            // the first byte and never reads methodNameBytes.
            val lastIndex = halfLength * 2
            var position = start + 4
            val source = methodNameBytes
            val result = ByteArray(lastIndex + 1)
            var index = -1
            while (true) {
                // index starts at -1 so the first pass writes position 0 before the length check.
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                // position is advanced before it is read, so the first table entry used is at
                // start + 5.
                position++
                value = -source[position] + value
            }
        }
    }
}
