/*
 * Builds RSA JSON Web Key objects from an RSAPublicKey, all in the constructor. Each member name
 * and some values come from decodeString, which writes its string into a one-slot array that the
 * caller reads and interns. The constructor first builds params with three entries: the type
 * value, the Base64url exponent and the Base64url modulus. It then builds a wrapper holding two
 * string pairs with params nested under a third name, and a flat object holding one string pair
 * followed by every params entry. fields returns the flat object and jwk returns the wrapper.
 */
package com.velberen.android.identity.crypto.implementation.jwk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType

import java.lang.reflect.Method
import java.security.interfaces.RSAPublicKey
import java.util.Base64

import o.DecodeState
import o.ReflectionCache

import org.json.JSONObject

/**
 * type defaults to RSA, and its value becomes the first entry of params.
 */
class RsaJwk(key: RSAPublicKey, type: KeyAlgorithmType = KeyAlgorithmType.RSA) {

    /**
     * The same params object is nested inside wrapper, and its entries are also copied one by one
     * into jwkFields.
     */
    private val params: JSONObject
    private val wrapper: JSONObject
    private val jwkFields: JSONObject

    /**
     * Both getters hand out the stored objects themselves, so a caller that mutates the result
     * changes this instance.
     */
    val fields: JSONObject get() = jwkFields
    val jwk: JSONObject get() = wrapper

    companion object {
        private const val seedBase = 103

        private val keyTable = byteArrayOf()

        /**
         * These three values are mixed into every output character in decodeString, each XORed
         * with the same 64-bit mask first.
         */
        private var keyLong = -2211835783358727520L
        private var keyInt = -412632416
        private var keyChar = '\uc82e'

        // Builds a short member name from the key table for reflective lookups.
        private fun unpackString(seed: Byte, input: Short, dest: Short): String {
            var i = 69 - input
            var d = 4 - dest * 4
            val s = keyTable
            // The output holds result + 1 bytes, one per loop pass, with the loop ending when z
            // reaches result.
            val result = seed * 3
            val b = ByteArray(result + 1)
            var z: Int
            if (s == null) {
                z = 0
                i += result
                d++
            } else {
                z = 0
            }
            while (true) {
                b[z] = i.toByte()
                if (z == result) {
                    return String(b, Charsets.ISO_8859_1)
                }
                z++
                i += s[d]
                d++
            }
        }
    }

    init {
        // The sign of the maximum volume (1, 0 or -1) is added to the constant to form the integer
        // argument.
        val maxVolume = AudioTrack.getMaxVolume()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2086273423,
            charArrayOf(), (TextUtils.indexOf("", '0', 0) + 21325).toChar(),
            charArrayOf(), charArrayOf(), os
        )
        // JSONObject.accumulate returns the same object, so the chain builds one object;
        // accumulating onto an existing key would turn its value into a JSONArray.
        val withType = JSONObject().accumulate((os[0] as String).intern(), type.value)

        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getScrollBarSize() shr 8) + 1950549346, charArrayOf('\u90ed'),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37177).toChar(),
            charArrayOf(), charArrayOf(), os1
        )
        val withExponent = withType.accumulate(
            (os1[0] as String).intern(),
            Base64.getUrlEncoder().withoutPadding().encodeToString(key.publicExponent.toByteArray())
        )

        val minVolume = AudioTrack.getMinVolume()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(
            1862823724 - TextUtils.getCapsMode("", 0, 0), charArrayOf('\u47c1'),
            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18996).toChar(),
            charArrayOf(), charArrayOf(), os2
        )
        params = withExponent.accumulate(
            (os2[0] as String).intern(),
            Base64.getUrlEncoder().withoutPadding().encodeToString(key.modulus.toByteArray())
        )

        val os3 = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", "") + 383538219, charArrayOf(),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 54611).toChar(),
            charArrayOf(), charArrayOf(), os3
        )
        // The name is read from os3 before the next call fills a separate array with its value.
        val firstName = (os3[0] as String).intern()
        val os4 = arrayOfNulls<Any>(1)
        decodeString(
            -1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(),
            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
            charArrayOf(), charArrayOf(), os4
        )
        val withFirst = JSONObject().accumulate(firstName, (os4[0] as String).intern())

        val length = PointF.length(0.0f, 0.0f)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val os5 = arrayOfNulls<Any>(1)
        decodeString(
            889058719 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(),
            (12797 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            charArrayOf(), charArrayOf(), os5
        )
        val secondName = (os5[0] as String).intern()
        val os6 = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 538853337, charArrayOf(),
            (Color.argb(0, 0, 0, 0) + 62545).toChar(),
            charArrayOf(), charArrayOf(), os6
        )
        // The secondName pair is decoded with the same base constants (889058719, 538853337,
        // 62545) that the flat object's pair uses below.
        val withSecond = withFirst.accumulate(secondName, (os6[0] as String).intern())

        val os7 = arrayOfNulls<Any>(1)
        decodeString(
            -1758590262 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(),
            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23721).toChar(),
            charArrayOf(), charArrayOf(), os7
        )
        // wrapper nests the whole params object as the value under a third name.
        wrapper = withSecond.accumulate((os7[0] as String).intern(), params)

        val jwkField = JSONObject()
        val os9 = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getCapsMode("", 0, 0) + 889058719, charArrayOf(),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 12796).toChar(),
            charArrayOf(), charArrayOf(), os9
        )
        val extraName = (os9[0] as String).intern()
        val os11 = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getEdgeSlop() shr 16) + 538853337, charArrayOf(),
            (TextUtils.getTrimmedLength("") + 62545).toChar(),
            charArrayOf(), charArrayOf(), os11
        )
        // The flat object starts with this one pair, so it comes before the copied key parameters.
        jwkField.accumulate(extraName, (os11[0] as String).intern())

        // Copy every key parameter into the flat JWK.
        val iterator = params.keys()
        // If a params key matched extraName, accumulate would merge the two values into a
        // JSONArray instead of replacing the first.
        while (iterator.hasNext()) {
            val k = iterator.next()
            jwkField.accumulate(k, params.get(k))
        }
        jwkFields = jwkField
    }

    // Decodes an obfuscated string and stores it in os[0].
    private fun decodeString(i: Int, cs: CharArray, c: Char, cs1: CharArray, cs2: CharArray, os: Array<Any?>) {
        // Working copies of cs2 and cs1 keep the caller's arrays unchanged while their first and
        // third slots are altered by c and i.
        val parcel = DecodeState()
        val length = cs2.size
        val cs3 = CharArray(length)
        val length1 = cs1.size
        val cs4 = CharArray(length1)
        System.arraycopy(cs2, 0, cs3, 0, length)
        System.arraycopy(cs1, 0, cs4, 0, length1)
        cs3[0] = (cs3[0].code xor c.code).toChar()
        cs4[2] = (cs4[2].code + i).toChar()
        val i2 = cs.size
        val cs5 = CharArray(i2)
        // parcel.index is both the loop counter and state shared with the reflected methods that
        // receive parcel; the output has cs.size characters, so an empty cs yields an empty
        // string.
        parcel.index = 0
        while (parcel.index < i2) {
            try {
                // Each of the four methods is looked up with ReflectionCache.cached and resolved
                // only when that returns null, then invoked statically with a null receiver.
                val first = ReflectionCache.cached(-753666793)
                    ?: ReflectionCache.resolve(
                        16 - View.resolveSize(0, 0),
                        2247 - KeyEvent.keyCodeFromString(""),
                        (59292 - MotionEvent.axisFromString("")).toChar(),
                        937076039, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                val intValue = (first as Method).invoke(null, parcel) as Int

                val second = ReflectionCache.cached(-1634654498)
                    ?: ReflectionCache.resolve(
                        View.getDefaultSize(0, 0) + 15,
                        598 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        (54781 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        2052617870, false, unpackString(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                val intValue2 = (second as Method).invoke(null, parcel) as Int

                val third = ReflectionCache.cached(2027879510)
                    ?: ReflectionCache.resolve(
                        19 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 801,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        -1676170234, false, unpackString(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                (third as Method).invoke(null, parcel, cs3[parcel.index % 4].code * 32718, cs4[intValue].code)

                val fourth = ReflectionCache.cached(-1971348590)
                    ?: ReflectionCache.resolve(
                        43 - TextUtils.indexOf("", "", 0),
                        1259 - TextUtils.indexOf("", "", 0),
                        (16855 - TextUtils.indexOf("", "")).toChar(),
                        1857473474, false, unpackString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                // The returned char replaces slot intValue2 of cs4, and parcel.chunk, read after
                // the third call, replaces the same slot of cs3.
                val charValue = (fourth as Method).invoke(null, cs3[intValue2].code * 32718, cs4[intValue].code) as Char
                cs4[intValue2] = charValue
                cs3[intValue2] = parcel.chunk
                val mask = 0xe14dfb12e767baa0uL.toLong()
                // Each output char XORs the cs3 char, the input char and the three masked key
                // fields; the Int and Char conversions keep only the low 32 and 16 bits, and the
                // final toChar keeps 16.
                cs5[parcel.index] = (cs3[intValue2].code.toLong() xor cs[parcel.index].code.toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                parcel.index++
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing its
                // cause surfaces the original exception.
                throw e.cause ?: e
            }
        }
        // The result goes to os[0] because the caller supplies the array and reads the string from
        // it.
        os[0] = String(cs5)
    }
}
