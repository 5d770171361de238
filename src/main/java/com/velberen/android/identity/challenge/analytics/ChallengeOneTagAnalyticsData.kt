/*
 * Holds a tag name and a payload as a value object whose equality and hash depend on both fields,
 * and renders it as text. toString builds that text from two decoded pieces, the tag name, the
 * payload and a closing parenthesis, then hands the parts to CharAppender.dispatch. decode
 * transforms character pairs through sixteen rounds, calling a helper that it fetches from
 * MethodRegistry by id and invokes reflectively. methodName supplies the member name used when
 * that helper has to be resolved.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodRegistry

/**
 * Both properties take part in equals and hashCode, so two instances with the same tagName and
 * payload are interchangeable as map or set keys.
 */
class ChallengeOneTagAnalyticsData(val tagName: String, val payload: String) {

    override fun toString(): String {
        // The prefix length is derived from a framework constant narrowed to a byte, so it follows
        // whatever getModifierMetaStateMask returns at run time.
        val prefixLength = 47 - KeyEvent.getModifierMetaStateMask().toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixLength, charArrayOf(), prefixOut)
        // intern returns the pooled instance of the decoded text, so equal prefixes share one
        // String object.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(tagName)
        val separatorLength = 25 - KeyEvent.getModifierMetaStateMask().toByte()
        val separatorOut = arrayOfNulls<Any>(1)
        decode(separatorLength, charArrayOf(), separatorOut)
        // The parts keep output order: the builder holding the prefix, tagName and separator, then
        // payload, then ')'.
        val parts = arrayOf<Any?>(builder.append((separatorOut[0] as String).intern()), payload, ')')
        // The result is cast to String, so this throws ClassCastException if dispatch returns
        // anything else; the last argument is the current time truncated to Int.
        return CharAppender.dispatch(parts, -1691920905, 1691920905, System.currentTimeMillis().toInt()) as String
    }

    override fun hashCode(): Int {
        // Equal tagName and payload give equal hashes, which matches equals; for example, field
        // hashes 2 and 5 give 2*31+5 = 67. Int overflow wraps silently.
        return tagName.hashCode() * 31 + payload.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        val z: Boolean
        if (this === obj) {
            return true
        }
        // Rejects null and every non-matching type before any field is read.
        if (obj !is ChallengeOneTagAnalyticsData) {
            return false
        }
        val challengeOneTagAnalyticsData = obj
        // tagName is compared first, and payload is checked only when the tags match.
        if (tagName != challengeOneTagAnalyticsData.tagName) {
            return false
        }
        if (payload != challengeOneTagAnalyticsData.payload) {
            z = false
        } else {
            z = true
        }
        return z
    }

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val HIGH_MIX_KEY = '\ufa92'
        private const val HIGH_ARG_KEY = '\u0c83'
        private const val LOW_MIX_KEY = '\u1939'
        private const val LOW_ARG_KEY = '\u6e2c'

        // Decodes the encoded characters two at a time and stores the first `length` characters in out[0].
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass reads position and position+1, so encoded must hold an even number of
            // characters, or the second read goes out of bounds.
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after every round (17721, then -22782,
                // and so on), so each of the sixteen rounds mixes with a different constant.
                var sum = 58224
                // sixteen mixing rounds over the two-character block
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // lowMix adds sum to the low char and XORs that with the low char shifted left
                    // 4 plus a key-derived char; with lowShift and LOW_ARG_KEY, it feeds the call
                    // that yields the new high char.
                    val lowMix = (low.code + sum) xor
                            ((low.code shl 4) + (LOW_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    val newHigh: Char
                    try {
                        // The helper is taken from the registry cache by id and resolved only on a
                        // miss; the second half-round uses the same id, so both half-rounds reuse
                        // one resolved method.
                        var method: Any? = MethodRegistry.cached(-20413153)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodRegistry.resolve(
                                packedPositionForGroup.compareTo(0L) + 35,
                                TextUtils.indexOf("", "", 0) + 695,
                                (Color.argb(0, 0, 0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                methodName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        // The cast to Char fails if the helper returns any other type.
                        newHigh = (method as Method).invoke(null, high.code, lowMix, lowShift, LOW_ARG_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps whatever the helper throws, so the cause is
                        // rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    // block[1] is stored before highMix is computed, so the low half is mixed with
                    // the new high char rather than the old one.
                    block[1] = newHigh
                    val lowNow = block[0]
                    val highMix = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (HIGH_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val highShift = newHigh.code ushr 5
                    val newLow: Char
                    try {
                        var method: Any? = MethodRegistry.cached(-20413153)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodRegistry.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 36,
                                TextUtils.lastIndexOf("", '0') + 696,
                                (10528 - View.combineMeasuredStates(0, 0)).toChar(),
                                436327759,
                                false,
                                methodName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        newLow = (method as Method).invoke(null, lowNow.code, highMix, highShift, HIGH_ARG_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                }
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // cursor.position changes only through the reflective call below, which receives
                // the cursor as both arguments; the loop ends only once that call moves the
                // position to or past encoded.size.
                try {
                    var method: Any? = MethodRegistry.cached(180711233)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MethodRegistry.resolve(
                            ImageFormat.getBitsPerPixel(0) + 26,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1809,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            -301187311,
                            false,
                            methodName(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, and String throws unless length lies within
            // 0..decoded.size.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective member name from NAME_BYTES; each byte becomes one character.
        private fun methodName(seed: Int, offsetSeed: Short, lengthSeed: Byte): String {
            // Every call here passes lengthSeed 0, which gives length 1, so the loop writes one
            // byte and returns before it reads source.
            val length = 1 - lengthSeed * 4
            // value starts at 99 minus seed, and the calls pass seed 1 or 0.
            var value = 99 - seed
            val source = NAME_BYTES
            var index = 3 - offsetSeed * 2
            val result = ByteArray(length)
            var written: Int
            // With no source bytes, the first value is length minus the start index instead of the
            // seed-based value.
            if (source == null) {
                value = length + -index
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to 0..255, so negative bytes do not become
                    // high chars.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each further byte is the previous value minus the next source
                // byte, reading from index 4 onward.
                value += -source!![index]
                written = next
            }
        }
    }
}
