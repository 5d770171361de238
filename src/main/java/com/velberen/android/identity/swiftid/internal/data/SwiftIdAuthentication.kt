/*
 * Holds an authentication method and a token as a value type with equality, hashing and a text
 * form. equals and hashCode use the same two fields, so equal instances hash alike. toString gets
 * its fixed text pieces from decrypt. decrypt turns keyData into round keys through methods looked
 * up by reflection, then runs each pair of data ints through sixteen rounds and two final key
 * mixes, keeping its state in one shared ICustomTabsServiceStub object. decodeName builds the
 * lookup names those reflection calls need from offsets in nameBytes.
 */
package com.velberen.android.identity.swiftid.internal.data

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.swiftid.api.AuthenticationMethod
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Represents the authentication information for a SwiftID request.
 *
 * @property authenticationMethod The method used to authenticate.
 * @property token The token used for authentication according to the [authenticationMethod].
 */
class SwiftIdAuthentication(
    @JvmField val authenticationMethod: AuthenticationMethod,
    @JvmField val token: String
) {
    /**
     * Combines the same two fields that equals compares, using the usual multiply-by-31 step so
     * equal pairs give equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = authenticationMethod.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftIdAuthentication) return false
        val that: SwiftIdAuthentication =
            other as SwiftIdAuthentication
        // The method is compared by reference and the token by content; an instance equals another
        // only when both match.
        if (this.authenticationMethod !== that.authenticationMethod) return false
        if (this.token != that.token) return false
        return true
    }

    /**
     * The text is prefix, method, separator, token, then a closing parenthesis; the two fixed
     * pieces come from decrypt, which writes its result into out[0] of a one-element array.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decrypt(43 - Gravity.getAbsoluteGravity(0, 0), intArrayOf(), prefix)
        val separator = arrayOfNulls<Any>(1)
        decrypt(27 - TextUtils.lastIndexOf("", '0', 0), intArrayOf(), separator)
        // intern keeps one shared String instance per decoded piece.
        return StringBuilder((prefix[0] as String).intern()).append(authenticationMethod)
            .append((separator[0] as String).intern()).append(token).append(")").toString()
    }

    companion object {
        /**
         * Offset table read by decodeName; its first byte also feeds the name arguments of every
         * reflection lookup in decrypt.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Key words that decrypt passes through a reflected int-to-int method to form its round
         * keys.
         */
        private val keyData: IntArray = intArrayOf()

        /**
         * Decrypts [data] block by block with round functions resolved by reflection and
         * stores the first [length] characters as a String in out[0].
         */
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // One state object carries the block position and both halves between the steps shown
            // here and the reflected calls, which receive it as arguments.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Two input ints yield four chars, so the output has room for twice as many chars as
            // data has ints.
            val chars = CharArray(data.size * 2)
            var key = keyData
            val transformed = IntArray(key.size)
            // Each key word goes through a reflected one-int method, and the transformed copy then
            // replaces key.
            for (index in key.indices) {
                val entry: Int
                try {
                    // Asks for the method by a single id first; only when that gives null is it
                    // resolved with the full argument list, whose last element gives the parameter
                    // types matched by the invoke below.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val first = nameBytes[0]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                            TextUtils.indexOf("", "", 0, 0) + 597,
                            (ExpandableListView.getPackedPositionGroup(0L) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeName(first, (first - 1).toByte().toShort(), first),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    entry = (method as Method).invoke(null, key[index]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so rethrowing its cause lets callers
                    // see the target's own exception instead of the wrapper.
                    throw e.cause ?: e
                }
                transformed[index] = entry
            }
            key = transformed
            val roundKeys = IntArray(key.size)
            // A second pass repeats the same transform on keyData, and only its result is copied
            // into roundKeys; key just sets the length of the copy.
            var sourceKey = keyData
            val sourceTransformed = IntArray(sourceKey.size)
            for (index in sourceKey.indices) {
                val entry: Int
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val first = nameBytes[0]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 15,
                            597 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (54782 - Color.green(0)).toChar(),
                            1512481468,
                            false,
                            decodeName(first, (first - 1).toByte().toShort(), first),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    entry = (method as Method).invoke(null, sourceKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sourceTransformed[index] = entry
            }
            sourceKey = sourceTransformed
            System.arraycopy(sourceKey, 0, roundKeys, 0, key.size)
            // Nothing in this method advances state.ICustomTabsCallback, so the loop moves on only
            // through the last reflected call, which receives state.
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Each int is split into a high and a low 16-bit char, and the chars are then
                // packed back into two 32-bit halves; for data[i] = 0x00410042 the chars are 0x41
                // and 0x42, and the half is again 0x00410042.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen rounds use roundKeys[0] to roundKeys[15]: the first half is mixed with
                // the round key and passed through the state helper and a reflected function, then
                // the old second half becomes the first and the function result becomes the
                // second. roundKeys therefore needs at least 18 entries, because 16 and 17 are
                // used after the loop.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next: Int
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val first = nameBytes[0]
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.red(0) + 29,
                                1753 - TextUtils.indexOf("", '0', 0, 0),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                240249545,
                                false,
                                decodeName(first, (first - 1).toByte().toShort(), nameBytes.size.toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // Undoes the half swap of the last round before the two final key mixes with
                // roundKeys[16] and roundKeys[17].
                val held = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = held
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // ushr keeps sign bits out of the high part, so each 32-bit half splits cleanly
                // back into two 16-bit chars.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // The output position is twice the data index: the block read from data[0] and
                // data[1] fills chars[0] to chars[3], and one read from data[2] and data[3] would
                // fill chars[4] to chars[7].
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val first = nameBytes[0]
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            sign + 24,
                            Color.alpha(0) + 914,
                            (51742 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1629930826,
                            false,
                            decodeName(first, second.toShort(), (second.toInt() and 6).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length may not exceed twice data.size, or
            // the String constructor throws.
            out[0] = String(chars, 0, length)
        }

        /** Builds a reflection lookup name from the offsets stored in [nameBytes]. */
        private fun decodeName(b: Byte, s: Short, b1: Byte): String {
            val source = nameBytes
            // The first byte is b1 + 110, cut to its low eight bits when stored.
            var value = b1 + 110
            // index is raised before each read, so the first offset comes from source[s + 6]; each
            // later byte is the previous value plus the next offset.
            var index = s + 5
            val doubled = b * 2
            // The name has 1 - 2*b bytes, so b must be zero or negative; for b = -2 it has five
            // bytes, and the loop stops once position reaches last = 4.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                index++
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has as many chars as
                    // bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                position = next
                value += delta
            }
        }
    }
}
