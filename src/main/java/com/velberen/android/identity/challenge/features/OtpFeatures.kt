/*
 * Holds three Feature objects and hands them out through static getters. Their names are produced
 * at class initialization by a character-mixing decoder. The init block runs initKeys first,
 * because decode folds keyLong, keyInt and keyChar into every output character. It then decodes
 * each name into a one-slot array and wraps the interned string in a Feature with false as its
 * second argument. decode resolves its four helper methods through ReflectionCache by integer id,
 * and buildName supplies the method names for three of those lookups. The getters and decode also
 * step shared counters, which mod 128 keeps in 0..127.
 */
package com.velberen.android.identity.challenge.features

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.featureregistry.Feature
import runtime.DecodeState
import runtime.ReflectionCache
import java.lang.reflect.Method

object OtpFeatures {

    // 0xe14dfb12e767baa0 as a signed long
    private const val KEY_MASK = -0x1EB204ED18984560L

    /**
     * Set by initKeys before any decode call; decode XORs each of these with KEY_MASK and mixes
     * the results into every output character.
     */
    private var keyLong = 0L
    private var keyInt = 0
    private var keyChar = '\u0000'
    private val nameBytes = byteArrayOf()
    private val nameSeed = 60
    /**
     * decodeCounter and decodeCheck are stepped once per decoded character and once per finished
     * string, each reduced mod 128.
     */
    private var decodeCounter = 0
    private var decodeCheck = 1
    /**
     * Shared by the init block and the three getters; accessParity is odd once init finishes,
     * which the getters' branches depend on.
     */
    private var accessCounter = 0
    private var accessParity = 1
    private val baseFeature: Feature
    private val otpVerifyFeature: Feature
    private val additionalFeature: Feature

    init {
        // Must come first, since every decode call below mixes the key fields into its output.
        initKeys()

        val firstName = arrayOfNulls<Any>(1)
        // decode writes its string into slot 0 of the passed array, so each call gets a fresh
        // one-element array whose entry is cast and interned before use.
        decode(
            ViewConfiguration.getJumpTapTimeout() shr 16,
            charArrayOf(),
            (ImageFormat.getBitsPerPixel(0) + 24187).toChar(),
            charArrayOf(),
            charArrayOf(),
            firstName,
        )
        Feature((firstName[0] as String).intern(), false)

        val baseName = arrayOfNulls<Any>(1)
        decode(
            ViewConfiguration.getJumpTapTimeout() shr 16,
            charArrayOf(),
            View.getDefaultSize(0, 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            baseName,
        )
        baseFeature = Feature((baseName[0] as String).intern(), false)

        val otpName = arrayOfNulls<Any>(1)
        val length = PointF.length(0.0f, 0.0f)
        val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        decode(
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            charArrayOf(),
            (lengthSign + 43669).toChar(),
            charArrayOf(),
            charArrayOf(),
            otpName,
        )
        otpVerifyFeature = Feature((otpName[0] as String).intern(), false)

        val additionalName = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1798634703,
            charArrayOf(),
            (28143 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            charArrayOf(),
            charArrayOf(),
            additionalName,
        )
        additionalFeature = Feature((additionalName[0] as String).intern(), false)

        // accessCounter is still 0 here, so next is 7, accessParity becomes 7 and the odd value
        // skips the throw.
        val next = accessCounter + 7
        accessParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun getAdditionalFeature(): Feature {
        // accessParity is read once into base, so both counter updates start from the same value;
        // only accessCounter is changed.
        val base = accessParity
        val first = base + 43
        accessCounter = first % 128
        val feature = additionalFeature
        val second = base + 117
        accessCounter = second % 128
        return feature
    }

    @JvmStatic
    fun getBaseFeature(): Feature {
        // The two steps add 101 and 33, 134 in total, an even amount, so accessParity keeps its
        // parity mod 128: from 7, accessCounter becomes 108 and accessParity 13.
        val first = accessParity + 101
        accessCounter = first % 128
        val feature = baseFeature
        val second = accessCounter + 33
        accessParity = second % 128
        return feature
    }

    @JvmStatic
    fun getOtpVerifyFeature(): Feature {
        // accessParity is odd after init and getBaseFeature keeps its parity, so next is even and
        // the throw is skipped; from 7, next is 96.
        val next = accessParity + 89
        accessCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return otpVerifyFeature
    }

    /**
     * Decodes [input] with copies of [key] and [table], using helper methods resolved
     * through reflection; the resulting string is stored in out[0].
     */
    private fun decode(offset: Int, input: CharArray, seed: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
        // state carries the running index and the value that the reflected helpers read and
        // update.
        val state = DecodeState()
        // Working copies keep the caller's key and table arrays unchanged while the loop rewrites
        // their entries.
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // The seed alters the first key char and the offset alters the third table char, so the
        // same arrays can yield different output at each call site.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val result = CharArray(input.size)
        state.index = 0
        while (state.index < input.size) {
            val step = decodeCounter + 55
            decodeCheck = step % 128
            try {
                // Each helper is looked up by id first and resolved only when the cache returns
                // null, with a parameter type array matching how it is invoked below.
                var firstMethod = ReflectionCache.lookup(-753666793)
                if (firstMethod == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    firstMethod = ReflectionCache.resolve(
                        TextUtils.indexOf("", "") + 16,
                        2247 - Color.argb(0, 0, 0, 0),
                        (59294 - zoomTimeout.compareTo(0L)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                // The first two helpers take only state and return ints used as indices into
                // tableCopy and keyCopy.
                val first = (firstMethod as Method).invoke(null, state) as Int

                var secondMethod = ReflectionCache.lookup(-1634654498)
                if (secondMethod == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val edgeSlop = ViewConfiguration.getEdgeSlop() shr 16
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                    secondMethod = ReflectionCache.resolve(
                        packed.compareTo(0L) + 16,
                        597 - edgeSlop,
                        (54782 - fractionSign).toChar(),
                        2052617870,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                val second = (secondMethod as Method).invoke(null, state) as Int

                // The update helper gets the key char at index mod 4 scaled by 32718, plus the
                // table char at the first index, and changes state; its return value is not read.
                val keyed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                var updateMethod = ReflectionCache.lookup(2027879510)
                if (updateMethod == null) {
                    updateMethod = ReflectionCache.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 19,
                        801 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        -1676170234,
                        false,
                        buildName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                    )
                }
                (updateMethod as Method).invoke(null, state, keyed, tableChar.code)

                val mixedKey = keyCopy[second].code * 32718
                val mixedChar = tableCopy[first]
                var mixMethod = ReflectionCache.lookup(-1971348590)
                if (mixMethod == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    mixMethod = ReflectionCache.resolve(
                        42 - packed.compareTo(0L),
                        1258 - ImageFormat.getBitsPerPixel(0),
                        (16855 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        1857473474,
                        false,
                        buildName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                // The mix helper combines the scaled key char at the second index with the same
                // table char into a new char.
                val mixed = (mixMethod as Method).invoke(null, mixedKey, mixedChar.code) as Char

                // The mixed char and the updated state.value are written back at the second index,
                // so each later character depends on the earlier ones.
                tableCopy[second] = mixed
                keyCopy[second] = state.value
                val position = state.index
                val inputChar = input[state.index]
                // The output char XORs the updated key char, the input char and three terms
                // derived from keyLong, keyInt and keyChar against KEY_MASK, each narrowed as
                // written before the final cut to Char.
                result[position] = (keyCopy[second].code.toLong() xor inputChar.code.toLong() xor (keyLong xor KEY_MASK)
                    xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; throwables without a
                // cause pass through unchanged.
                throw e.cause ?: e
            }
        }
        val decoded = String(result)
        val next = decodeCheck + 9
        decodeCounter = next % 128
        // Only a fully decoded string reaches out[0]; an exception leaves the slot null.
        out[0] = decoded
    }

    @JvmStatic
    internal fun initKeys() {
        keyLong = -2211835783358727520L
        keyInt = 591266615
        keyChar = '\ubaa0'
    }

    /**
     * Builds s * 3 + 1 chars. The first is b1 + 67, and each later one adds the next nameBytes
     * entry to the previous value, reading from index 4 - b * 3 onward.
     */
    private fun buildName(s: Short, b: Byte, b1: Byte): String {
        val source = nameBytes
        val length = s * 3
        var current = b1 + 67
        var position = 4 - b * 3
        val bytes = ByteArray(length + 1)
        // With s = 0, as at each call here, the first pass stores b1 + 67 and returns a one-char
        // string without reading nameBytes.
        var index = 0
        while (true) {
            bytes[index] = current.toByte()
            val nextIndex = index + 1
            if (index == length) {
                // Each byte becomes the char with the same low eight bits.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val delta = source[position]
            position++
            index = nextIndex
            current = delta + current
        }
    }
}
