/*
 * Implements a single-round concatenation key derivation that hashes a counter, a shared secret
 * and context bytes, and builds that context from an algorithm identifier. The public constructor
 * picks the digest algorithm by name, and that name is produced at runtime by the companion's
 * string routine. deriveKey goes through limitedKey and returns 32 bytes of one digest. encode
 * writes its fields into the instance's ByteArrayOutputStream, and base64UrlDecode hands strings
 * to the injected decoder.
 */
package com.velberen.android.identity.crypto.implementation.ecdh

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.implementation.utils.ByteUtils
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The private constructor takes every collaborator as a parameter, so the public no-argument
 * constructor below is the only way in from outside and supplies all of them.
 */
internal class ConcatKdf private constructor(
    private val buffer: ByteArrayOutputStream,
    private val digest: MessageDigest,
    private val utils: ByteUtils,
    private val decoder: (String) -> ByteArray
) {
    /**
     * The digest name is computed by unscrambleString and interned before
     * MessageDigest.getInstance runs. If no provider offers that algorithm, construction fails
     * with NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    constructor() : this(
        ByteArrayOutputStream(),
        MessageDigest.getInstance(unscrambleString(byteArrayOf(1, 1, 1, 0, 1, 1, 1), false, intArrayOf()).intern()),
        ByteUtils,
        { value -> decodeUrl(value) }
    )

    private fun limit(): Long {
        return unsignedIntMask()
    }

    private fun limitedKey(dataZ: ByteArray, otherInfo: ByteArray): ByteArray {
        // Derivation goes ahead only when limit() returns at least 1; otherwise it throws
        // IllegalArgumentException with a message that is also built at runtime.
        if (1L > limit()) {
            throw IllegalArgumentException(unscrambleString(byteArrayOf(0, 0, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0), false, intArrayOf()).intern())
        }
        val key = ByteArray(32)

        val msb = this.utils.intToBytes(1)

        // Resetting first clears any partial input left in the shared digest, for example after an
        // earlier call threw midway, so that input cannot leak into this hash.
        this.digest.reset()
        // The counter value 1 goes in ahead of Z and otherInfo. Only this one round is hashed, so
        // output longer than one digest block is never produced.
        this.digest.update(msb)
        this.digest.update(dataZ)
        this.digest.update(otherInfo)

        val block = this.digest.digest()
        // The digest must yield at least 32 bytes, because only the first 32 are copied and the
        // rest of the block is dropped.
        System.arraycopy(block, 0, key, 0, 32)

        return key
    }

    fun deriveKey(dataZ: ByteArray, otherInfo: ByteArray): ByteArray {
        return this.limitedKey(dataZ, otherInfo)
    }

    /**
     * Output order is the length of algorithmId followed by its string bytes, then two zero-length
     * fields, then the value 256. For "abc", the first part is intToBytes(3) with "abc" appended.
     */
    fun encode(algorithmId: String): ByteArray {
        val algBytes = utils.appendStringBytes(utils.intToBytes(algorithmId.length), algorithmId)
        val serverInfo = utils.intToBytes(256)
        val emptyBuffer = zeroLength(null)
        val companyBuffer = zeroLength(null)
        val buf = buffer
        buf.write(algBytes)
        buf.write(emptyBuffer)
        buf.write(companyBuffer)
        buf.write(serverInfo)
        // Writing an empty array adds no bytes, so the output ends with the bytes of the value
        // 256.
        buf.write(ByteArray(0))
        return this.buffer.toByteArray()
    }

    /**
     * The argument is ignored, and every call returns intToBytes(0) as an empty length prefix.
     */
    private fun zeroLength(value: String?): ByteArray {
        return utils.intToBytes(0)
    }

    companion object {
        private val byteArray: ByteArray = byteArrayOf()
        private val array: CharArray = charArrayOf()

        /**
         * Uses the URL-safe Base64 alphabet, and malformed input throws IllegalArgumentException.
         */
        private fun decodeUrl(value: String): ByteArray {
            return Base64.getUrlDecoder().decode(value)
        }

        // Builds a lookup name from byteArray; each char takes the low byte with a zero high byte.
        private fun lookupName(start: Short, count: Int, seed: Short): String {
            // Writes count * 2 + 1 characters, each advanced from the last by the next byte of
            // byteArray. With count 0, as both callers pass, the first pass writes a single
            // character from seed + 105 and returns before byteArray is read.
            val last = count * 2
            var value = seed + 105
            val source = byteArray
            var position = start + 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each stored byte is masked to 0..255, so a running value of 300 turns into
                    // character code 44.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index++
                value += step
            }
        }

        // Rebuilds an obfuscated string literal from the shared character table.
        private fun unscrambleString(`object`: ByteArray?, isReversed: Boolean, payload: IntArray): String {
            val instanceIndex: IconCompatParcelizer = IconCompatParcelizer()
            // payload must hold at least four entries, read as offset, length, shift and rotation.
            val offset = payload[0]
            val length = payload[1]
            val shift = payload[2]
            val rotation = payload[3]
            val merged: CharArray = array

            val mergedCopy = CharArray(merged.size)
            for (i in merged.indices) {
                mergedCopy[i] = try {
                    // Each character of the table is passed through a static method obtained by
                    // reflection. If the lookup by number returns null, the method is built from
                    // arguments computed by platform calls with fixed inputs.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            40 - Color.blue(0),
                            118 - View.resolveSizeAndState(0, 0, 0),
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 31113).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, merged[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when one exists.
                    throw e.cause ?: e
                }
            }

            var working = CharArray(length)
            // offset + length must not go past the mapped table, or arraycopy throws.
            System.arraycopy(mergedCopy, offset, working, 0, length)

            if (`object` != null) {
                val temp = CharArray(length)
                instanceIndex.ArtificialStackFrames = 0
                var previous = '\u0000'
                // Nothing in this loop increments ArtificialStackFrames directly, so the loop
                // moves forward only through the reflected call at the end that receives
                // instanceIndex.
                while (instanceIndex.ArtificialStackFrames < length) {
                    val index = instanceIndex.ArtificialStackFrames
                    val code = working[index]
                    // A flag byte of 1 at this position selects the first two-argument transform,
                    // and any other value selects the second. Both receive the current character
                    // and the previous output character.
                    if (`object`[index] == 1.toByte()) {
                        temp[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 36,
                                    ExpandableListView.getPackedPositionChild(0L) + 533,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    1183427351,
                                    false,
                                    lookupName(b.toShort(), b1.toInt(), (b1 + 1).toShort()),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, code.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        temp[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - Color.red(0),
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 345,
                                    (3705 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    -602303692,
                                    false,
                                    lookupName(b.toShort(), b1.toInt(), b1.toShort()),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, code.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each output character is fed into the next position, which chains the
                    // transform along the string.
                    previous = temp[index]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - TextUtils.indexOf("", '0', 0),
                                253 - KeyEvent.getDeadChar(0, 0),
                                (-1 - Process.getGidForName("")).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, instanceIndex, instanceIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                working = temp
            }

            // Rotates left by rotation, so with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, or maskLength goes negative and arraycopy throws.
            if (rotation > 0) {
                val tmp = CharArray(length)
                System.arraycopy(working, 0, tmp, 0, length)
                val maskLength = length - rotation
                System.arraycopy(tmp, 0, working, maskLength, rotation)
                System.arraycopy(tmp, rotation, working, 0, maskLength)
            }

            if (isReversed) {
                val reversed = CharArray(length)
                for (i in reversed.indices) {
                    reversed[i] = working[length - i - 1]
                }
                working = reversed
            }

            if (shift > 0) {
                for (k in 0 until length) {
                    // payload[2] is the same value as shift, so with shift 3 the character code
                    // 100 becomes 97.
                    val shorted = (working[k] - payload[2])
                    working[k] = shorted
                }
            }

            return String(working)
        }
    }

    /**
     * Delegates to the injected decoder, which for the public constructor is the companion's
     * URL-safe Base64 decoder.
     */
    fun base64UrlDecode(value: String): ByteArray = decoder(value)
}
