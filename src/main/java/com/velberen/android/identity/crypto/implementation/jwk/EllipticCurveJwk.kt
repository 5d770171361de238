/*
 * Builds JSON Web Key objects from an elliptic curve public key. The affine x and y coordinates
 * are turned into big-endian bytes with no sign byte, then Base64url-encoded without padding. They
 * are stored with the algorithm type and curve name in one field set. That field set is nested
 * under one entry of publicJwk and copied flat into copyJwk, and each object is exposed through a
 * getter. Every JSON name and fixed value is produced during construction by decodeIndexed or
 * decodeMixed, which write their string into a one-slot array that the caller casts and interns.
 */
package com.velberen.android.identity.crypto.implementation.jwk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.interfaces.ECPublicKey
import java.util.Base64
import o.ICustomTabsService_Parcel
import o.IntBox
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * JSON Web Key built from an elliptic curve public key.
 * @param key EC public key whose affine coordinates are encoded
 * @param curve Curve name stored in the key fields
 * @param type Type of key algorithm stored in the key fields
 */
@Suppress("unused")
class EllipticCurveJwk(
    key: ECPublicKey,
    curve: String = (arrayOfNulls<Any>(1).also {
        /**
         * The default curve name comes from decodeMixed writing into a fresh one-slot array, so
         * this decode runs again on every construction that omits curve. The result is interned,
         * so equal names share one String instance.
         */
        decodeMixed(
            charArrayOf(),
            (28245 - (Process.myPid() shr 22)).toChar(),
            charArrayOf(),
            Color.green(0) - 1552387757,
            charArrayOf(),
            it
        )
    }[0] as String).intern(),
    type: KeyAlgorithmType = KeyAlgorithmType.EC
) {

    companion object {
        /**
         * Read by buildName one byte per step after the first character; its size also feeds the
         * name lookup in decodeMixed.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source characters for decodeIndexed, which reads the slice from offset to offset +
         * length - 1.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character scrambling call in
         * decodeIndexed, together with the position and the key character.
         */
        private val indexKey = 5434807174400632536L
        /**
         * This key and the two below are each XORed with the same constant inside decodeMixed, and
         * the results are folded into every output character.
         */
        private val xorKeyLong = -2211835783358727520L
        private val xorKeyInt = -412632416
        private val xorKeyChar = '\u3942'

        /** Drops the leading sign byte that [BigInteger.toByteArray] adds to positive values. */
        @JvmStatic
        private fun toUnsignedBytes(value: BigInteger): ByteArray {
            val bs = value.toByteArray()
            // BigInteger.toByteArray gives the shortest two's-complement form, so a positive value
            // whose top bit is set gets exactly one extra leading 0x00. For example, a 256-bit
            // coordinate starting with 0x80 comes back as 33 bytes, and this trims it to 32. A
            // first byte that is nonzero means no padding, and the array is returned as is. Zero
            // yields the single byte [0], which trims to an empty array.
            if (bs[0] != 0x00.toByte()) return bs
            return bs.copyOfRange(1, bs.size)
        }

        /**
         * Decodes length characters from encodedChars starting at offset in two passes over a
         * shared IntBox index. The first pass maps each source char code to a Long through one
         * reflective call, then mixes that value with the position, indexKey and key code through
         * a second call. The second pass narrows each stored Long to a Char. The finished String
         * is written into out[0].
         */
        @JvmStatic
        private fun decodeIndexed(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            // Nothing in this loop body writes box.value directly, so the loop advances and ends
            // only through the reflective call made with (box, box).
            while (box.value < length) {
                val position = box.value
                val encoded = encodedChars[offset + position]
                val mixed = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    // If the lookup by numeric id returns null, the seven-argument overload is
                    // called to obtain the Method, using a name from buildName and the parameter
                    // types that the later invoke call matches.
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 30,
                            771 - View.MeasureSpec.getMode(0),
                            (38419 - java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).toChar(),
                            -1012313643,
                            false,
                            buildName(0, 0 or 0x34, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause lets callers see the target's own exception. The other
                    // catch blocks in this file do the same.
                    throw e.cause ?: e
                }
                val scrambled = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0) + 33,
                            TextUtils.getOffsetAfter("", 0) + 192,
                            (AudioTrack.getMaxVolume()
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 65159).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, position.toLong(), indexKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each slot is filled at its own position, so the second pass sees values in
                // source order whatever the mixing call returns.
                values[position] = scrambled
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0) + 17,
                            TextUtils.indexOf("", '0', 0, 0) + 2184,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Narrowing keeps the low 16 bits. For example, 0x1_0000_0041L becomes Int 0x41 and
            // then Char 0x41.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            AudioTrack.getMaxVolume()
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 16,
                            2183 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 32849).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        @JvmStatic
        private fun decodeMixed(
            data: CharArray,
            key: Char,
            table: CharArray,
            shift: Int,
            seed: CharArray,
            out: Array<Any?>
        ) {
            // state's CoroutineDebuggingKt field serves as the loop index, and its
            // ArtificialStackFrames field is read back after the reflective calls.
            val state = ICustomTabsService_Parcel()
            val seedLength = seed.size
            val mixed = CharArray(seedLength)
            val tableLength = table.size
            val lookup = CharArray(tableLength)
            // The seed and table are copied before they are changed, so the caller's arrays stay
            // as they were.
            System.arraycopy(seed, 0, mixed, 0, seedLength)
            System.arraycopy(table, 0, lookup, 0, tableLength)
            // Only the first seed character is keyed, and only the third table entry is shifted.
            mixed[0] = (mixed[0].code xor key.code).toChar()
            lookup[2] = (lookup[2].code + shift).toChar()
            val resultLength = data.size
            val result = CharArray(resultLength)
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < resultLength) {
                val first = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - TextUtils.indexOf("", '0', 0),
                            2247 - View.MeasureSpec.getMode(0),
                            (java.lang.Long.signum(Process.getElapsedCpuTime()) + 59292).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - TextUtils.indexOf("", "", 0, 0),
                            Color.blue(0) + 597,
                            (54782 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            2052617870,
                            false,
                            buildName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index is taken modulo 4, so mixed needs at least four entries once the loop
                // passes index 3. For example, index 6 reads mixed[2].
                val weighted = mixed[state.CoroutineDebuggingKt % 4].code * 32718
                // Both first and second index lookup and mixed directly, so each must be smaller
                // than the size of that array.
                val looked = lookup[first]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 19,
                            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 801,
                            View.MeasureSpec.getSize(0).toChar(),
                            -1676170234,
                            false,
                            buildName(0, 3, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, weighted, looked.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot chosen by second is weighted the same way, with 32718, as the slot read
                // above.
                val weightedSecond = mixed[second].code * 32718
                val lookedSecond = lookup[first]
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        // The byte size of nameBytes serves as the base for buildName, and that
                        // size minus 4, wrapped to a byte, serves as the count.
                        val size = nameBytes.size.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - (ViewConfiguration.getScrollBarSize() shr 8),
                            1259 - TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 16855).toChar(),
                            1857473474,
                            false,
                            buildName(0, size.toInt(), (size - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, weightedSecond, lookedSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and seed are updated in place, so later iterations read the values
                // written here.
                lookup[second] = charValue
                mixed[second] = state.ArtificialStackFrames
                val position = state.CoroutineDebuggingKt
                val encoded = data[state.CoroutineDebuggingKt]
                // The output character is mixed[second] XOR the data character XOR three keys,
                // each first XORed with the same constant. The Int and Char keys are narrowed
                // again after that XOR, and the final toInt().toChar() keeps the low 16 bits.
                result[position] = (mixed[second].code.toLong() xor encoded.code.toLong()
                        xor (xorKeyLong xor -0x1eb204ed18984560L)
                        xor (xorKeyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike decodeIndexed, this index is advanced directly, so the loop runs exactly
                // data.size times.
                state.CoroutineDebuggingKt++
            }
            out[0] = String(result)
        }

        /** Builds a Latin-1 name from [nameBytes] for the reflective lookups. */
        @JvmStatic
        private fun buildName(start: Int, base: Int, count: Int): String {
            // Worked example: start 0 and count 1 begin with pos 3 and last 3, giving four bytes.
            // The first byte is base + 65, and each later byte subtracts nameBytes[4], [5] and [6]
            // in turn. With count 0 the method returns one character without reading nameBytes.
            val data = nameBytes
            val last = count * 3
            var pos = 3 - start * 4
            var value = base + 65
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                pos++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255, so negative bytes
                    // become high Latin-1 characters rather than negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // A negative byte in nameBytes raises the next value, and the final toByte() wraps
                // any result outside the byte range.
                value += -data[pos]
            }
        }
    }

    // The coordinates are read once at construction; changes to the key object afterwards do not
    // reach these arrays.
    private val xBytes = toUnsignedBytes(key.w.affineX)
    private val yBytes = toUnsignedBytes(key.w.affineY)

    // The field set holds four entries: the y bytes, the x bytes, type.value and curve, each under
    // a decoded name. JSONObject.accumulate turns a repeated name into a JSONArray, so the four
    // names must differ to stay plain values. Base64url without padding turns 32 bytes into 43
    // characters.
    private val keyFields =
        JSONObject().accumulate(
            (arrayOfNulls<Any>(1).also {
                // The third decodeIndexed argument is the offset into encodedChars, and the second
                // is the length, so each call reads its own slice.
                decodeIndexed(
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    49 - AndroidCharacter.getMirror('0').code,
                    View.resolveSizeAndState(0, 0, 0),
                    it
                )
            }[0] as String).intern(),
            Base64.getUrlEncoder().withoutPadding()
                .encodeToString(yBytes)
        )
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5396).toChar(),
                        java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                        java.lang.Long.signum(SystemClock.uptimeMillis()),
                        it
                    )
                }[0] as String).intern(),
                Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(xBytes)
            )
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (Drawable.resolveOpacity(0, 0) + 7852).toChar(),
                        Color.red(0) + 3,
                        1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        it
                    )
                }[0] as String).intern(),
                type.value
            )
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (56678 - TextUtils.indexOf("", '0', 0)).toChar(),
                        2 - ImageFormat.getBitsPerPixel(0),
                        4 - MotionEvent.axisFromString(""),
                        it
                    )
                }[0] as String).intern(),
                curve
            )

    // Holds two decoded name/value pairs plus the whole keyFields object nested under a third
    // decoded name.
    val publicJwk =
        JSONObject()
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        View.MeasureSpec.getSize(0) + 3,
                        8 - PointF.length(0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 9,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 11,
                        it
                    )
                }[0] as String).intern()
            )
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (ExpandableListView.getPackedPositionType(0L) + 23854).toChar(),
                        2 - MotionEvent.axisFromString(""),
                        20 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        (61738 - java.lang.Long.signum(SystemClock.uptimeMillis())).toChar(),
                        KeyEvent.keyCodeFromString("") + 5,
                        (Process.myTid() shr 22) + 22,
                        it
                    )
                }[0] as String).intern()
            )
            .accumulate(
                (arrayOfNulls<Any>(1).also {
                    decodeIndexed(
                        View.MeasureSpec.getSize(0).toChar(),
                        3 - TextUtils.indexOf("", "", 0),
                        27 - Color.red(0),
                        it
                    )
                }[0] as String).intern(),
                keyFields
            )

    // Starts with one decoded pair, then has every keyFields entry added at top level instead of
    // nested as in publicJwk.
    private val copyJwk =
        JSONObject().accumulate(
            (arrayOfNulls<Any>(1).also {
                decodeIndexed(
                    (23854 - (Process.myPid() shr 22)).toChar(),
                    4 - AudioTrack.getMaxVolume()
                        .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    View.getDefaultSize(0, 0) + 19,
                    it
                )
            }[0] as String).intern(),
            (arrayOfNulls<Any>(1).also {
                decodeIndexed(
                    (61736 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 5,
                    KeyEvent.getModifierMetaStateMask().toByte() + 23,
                    it
                )
            }[0] as String).intern()
        ).also { json ->
            // Copies every key field next to the entry added above.
            val names = keyFields.keys()
            while (names.hasNext()) {
                val name = names.next()
                // If a copied name equals the name of the first entry, accumulate puts both values
                // into a JSONArray under that name.
                json.accumulate(name, keyFields.get(name))
            }
        }

    // Returns the same instance on every read, so changes a caller makes to it are seen by later
    // callers.
    val jwk: JSONObject
        get() = publicJwk

    // Also returns one shared instance, built when the object was constructed.
    val jwkCopy: JSONObject
        get() = copyJwk
}
