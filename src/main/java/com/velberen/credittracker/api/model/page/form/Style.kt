/*
 * Holds one outline flag that both kotlinx.serialization and Jackson can read and write, with
 * equality and hashing based on that flag alone. Its toString builds its text from two char arrays
 * passed through decodeString into one-slot result arrays, with outline placed between the two
 * pieces. decodeString runs a 16-round mixing loop over pairs of chars and calls helper methods
 * that it looks up by reflection through MediaBrowserCompat.CoroutineDebuggingKt. buildMethodName
 * builds the name string passed to those lookups.
 */
package com.velberen.credittracker.api.model.page.form

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * NON_NULL leaves null properties out of Jackson output, and ignoreUnknown lets JSON with extra
 * fields still bind to this class.
 */
@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Style(
    @JsonProperty("outline")
    val outline: Boolean
){
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // The result arrays have one slot because decodeString returns its string through
        // result[0] rather than as a return value.
        decodeString(14 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), prefix)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(-android.os.Process.getGidForName(""), charArrayOf('\ub843', '\u05bb'), suffix)
        // The decoded pieces are interned, so repeated toString calls reuse one String instance
        // per piece.
        return (prefix[0] as String).intern() + this.outline + (suffix[0] as String).intern()
    }

    /**
     * Only outline is hashed, which matches equals, so equal styles always give equal hash codes.
     */
    override fun hashCode(): Int {
        return outline.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Style) return false

        return outline == other.outline
    }
    companion object {
        /**
         * Holds the bytes that buildMethodName subtracts from its running value; it is not null,
         * so buildMethodName never takes its null branch.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * These four char constants feed each round of decodeString: the masks pass through an xor
         * with a fixed long, and the keys go straight to the reflected calls.
         */
        private val secondRoundMask = '\uf5ab'
        private val secondRoundKey = '\uc15a'
        private val firstRoundMask = '\u7e5a'
        private val firstRoundKey = '\uc6fc'

        // Decodes the char pairs of encoded in 16 rounds each, using helper methods looked up
        // by id, and stores the first length chars as a String in result[0].
        private fun decodeString(length: Int, encoded: CharArray, result: Array<Any?>) {
            val proxy = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            proxy.a = 0
            val pair = CharArray(2)
            // Pairs are read at proxy.a and proxy.a + 1, so encoded must have an even length or
            // the second read goes past the end.
            while (proxy.a < encoded.size) {
                pair[0] = encoded[proxy.a]
                pair[1] = encoded[proxy.a + 1]
                // The round value starts at 58224 and drops by 40503 after each of the 16 rounds,
                // so every round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val firstMixed = (first.code + sum) xor
                        ((first.code shl 4) + (firstRoundMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    pair[1] = try {
                        // The method is first fetched by its id alone; only when that returns null
                        // is it fetched again with the longer argument list, the built name and
                        // four Int parameter types.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - TextUtils.getOffsetBefore("", 0),
                                695 - (ViewConfiguration.getTapTimeout() shr 16),
                                (10528 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                436327759,
                                false,
                                buildMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMixed, firstShifted, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                    // The first char is saved before this half of the round so that the new second
                    // char and the old first char both feed the second call.
                    val c3 = pair[0]
                    val secondMixed = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (secondRoundMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val secondShifted = pair[1].code ushr 5
                    pair[0] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - Color.blue(0),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 694,
                                (TextUtils.lastIndexOf("", '0', 0) + 10529).toChar(),
                                436327759,
                                false,
                                buildMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c3.code, secondMixed, secondShifted, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // Each decoded pair goes to the same indices it was read from, so decoded lines up
                // with encoded.
                decoded[proxy.a] = pair[0]
                decoded[proxy.a + 1] = pair[1]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - android.os.Process.getGidForName(""),
                            1857 - AndroidCharacter.getMirror('0').code,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            -301187311,
                            false,
                            buildMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, proxy, proxy)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed encoded.size or the
            // String constructor throws.
            result[0] = String(decoded, 0, length)
        }

        // Builds the name passed to the method lookup from methodNameBytes.
        private fun buildMethodName(start: Short, offset: Short, count: Short): String {
            // In the calls shown, count is 0, so last is 0: the loop writes one byte, 99 minus
            // start, and returns before it reads any element of methodNameBytes.
            var index = offset + 4
            val last = count * 3
            val bytes: ByteArray? = methodNameBytes
            var value = 99 - start
            val out = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // This String constructor puts the high byte 0 above each byte, so each output
                    // char is in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value minus the next element of methodNameBytes,
                // read from index offset + 5 onward.
                value = -bytes!![index] + value
            }
        }
    }
}
