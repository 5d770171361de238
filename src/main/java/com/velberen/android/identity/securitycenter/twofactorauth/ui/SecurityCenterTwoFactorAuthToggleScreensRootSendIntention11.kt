/*
 * Serves as a one-argument function reference that forwards each
 * SecurityCenterTwoFactorAuthUiViewModel.Intention to the dispatch method of its bound receiver.
 * The name and signature handed to FunctionReferenceImpl come from referenceName and
 * referenceSignature at construction. Each of these computes five arguments from platform calls
 * and passes them to decode. decode combines the key fields, the index tables and helpers resolved
 * through MethodCache to emit characters one at a time into a StringBuilder, and returns the text
 * through a one-slot array. Counters in the companion are shared by all instances and are
 * rewritten modulo 128 on every call.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import runtime.DecodeState
import runtime.MethodCache

// The referenced function's name and JVM signature are stored encoded and rebuilt on construction.
internal class SecurityCenterTwoFactorAuthToggleScreensRootSendIntention11(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, StateFlowViewModelWithSideEffects::class.java, referenceName(), referenceSignature(),
    0), Function1<SecurityCenterTwoFactorAuthUiViewModel.Intention, Any?> {

    /**
     * Delegates to dispatchIntention; the updates around the call keep both invoke counters within
     * 0..127.
     */
    override fun invoke(p1: SecurityCenterTwoFactorAuthUiViewModel.Intention) {
        val i = 2 % 2
        invokeBranch = (invokeCounter + 11) % 128
        dispatchIntention(p1)
        invokeCounter = (invokeBranch + 29) % 128
    }

    /**
     * Casts the bound receiver to StateFlowViewModelWithSideEffects, so any other receiver makes
     * the cast throw ClassCastException before dispatch runs.
     */
    fun dispatchIntention(intention: SecurityCenterTwoFactorAuthUiViewModel.Intention) {
        val modifierMetaStateMask = 2 % 2
        invokeCounter = (invokeBranch + 101) % 128
        (receiver as StateFlowViewModelWithSideEffects<*, SecurityCenterTwoFactorAuthUiViewModel.Intention, *>).dispatch(intention)
        val i3 = invokeCounter + 119
        invokeBranch = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private const val byteLimit = 255

        // 0xd630b6129f60ae77 as a signed long
        private const val MASK = -0x29CF49ED609F5189L

        /**
         * decode reads this only when dataBytes is null, and nothing in this class assigns it.
         */
        private var shortTable: ShortArray? = null

        /**
         * decodeSymbol indexes this only after the first output byte, and every call here passes
         * i1 = 0, so it is never indexed.
         */
        private val symbolBytes: ByteArray? = byteArrayOf()

        private var decodeCounter: Int = 0

        private var decodeBranch: Int = 1

        private var invokeCounter: Int = 0

        private var invokeBranch: Int = 1

        /**
         * indexKey and lengthKey go raw to the two-int helper and are also used XORed with MASK;
         * appendKey goes raw to the four-argument helper.
         */
        private var indexKey: Int = -72837125

        private var lengthKey: Int = -1621053836

        private var appendKey: Int = 2006021360

        /**
         * Starts as an empty, non-null array and is never reassigned here, so decode takes its
         * byte-table branches.
         */
        private var dataBytes: ByteArray? = byteArrayOf()

        private fun referenceName(): String {
            // Color.green(0) is 0, the mirror of '0' is '0' and getMinVolume is 0.0f, so i = 1, b
            // = 0 and i2 = 386803180; s subtracts the double-tap timeout shifted right by 16,
            // which is 0 for any timeout under 65536 ms.
            val i = Color.green(0) + 1
            val b = (48 - AndroidCharacter.getMirror('0').code).toByte()
            val s = (-125 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort()
            val i1 = -1690843532 + TextUtils.getOffsetAfter("", 0)
            val minVolume = AudioTrack.getMinVolume()
            val i2 = 386803180 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val os = arrayOfNulls<Any>(1)
            decode(i, b, s, i1, i2, os)
            // decode always stores builder.toString() in os[0], so this cast holds whenever decode
            // returns normally.
            return (os[0] as String).intern()
        }

        private fun referenceSignature(): String {
            // Color.blue(0), Color.alpha(0) and combineMeasuredStates(0, 0) are all 0, and
            // lastIndexOf on an empty string is -1, giving i3 = 22, b1 = 0, s2 = 2 and i4 =
            // -1690843529; a positive global-action timeout adds 1, so i5 = 386803180.
            val i3 = Color.blue(0) + 22
            val b1 = (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte()
            val s2 = (Color.alpha(0) + 2).toShort()
            val i4 = -1690843529 - View.combineMeasuredStates(0, 0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i5 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 386803179
            val os = arrayOfNulls<Any>(1)
            decode(i3, b1, s2, i4, i5, os)
            return (os[0] as String).intern()
        }

        // Rebuilds an encoded string through reflectively resolved helpers; the result is stored in os[0].
        private fun decode(i: Int, b: Byte, s: Short, i1: Int, i2: Int, os: Array<Any?>) {
            // state carries the read index, the loop position and the previous and current
            // characters from step to step, while builder accumulates the output.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The two-int helper turns i and the raw lengthKey into the number of characters to
            // emit; a result of -1 makes the count come from a table instead.
            var intValue: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = i
                // A cache hit skips resolution; on a miss, the helper is resolved from
                // platform-derived numbers, a fixed id, a one-character name from decodeSymbol and
                // the parameter types.
                var method = MethodCache.cached(-729663040)
                if (method == null) {
                    val i4 = KeyEvent.getModifierMetaStateMask().toByte() + 22
                    val c = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    val i5 = 1991 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val b1: Byte = -1
                    val b2 = (b1 + 4).toByte()
                    method = MethodCache.resolve(i4, c, i5, 1090996021, false,
                        decodeSymbol(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause gives the caller the helper's own exception.
                throw e.cause ?: e
            }
            // i4 records that the table-derived count is in use; later it adds one to the starting
            // index.
            val i4 = if (intValue == -1) 1 else 0
            if (i4 != 0) {
                val i5 = decodeCounter + 101
                var i6 = i5 % 128
                decodeBranch = i6
                var bs = dataBytes
                // Each byte of dataBytes passes through a one-int helper into the fresh array bs1;
                // the loop starts at index 1 instead of 0 when the updated counter is odd.
                if (bs != null) {
                    i6 += 109
                    decodeCounter = i6 % 128
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    var i8 = if (i6 % 2 != 0) 1 else 0
                    while (i8 < length) {
                        val b1 = bs[i8]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var method = MethodCache.cached(-427550175)
                            if (method == null) {
                                val i9 = 36 - Color.green(0)
                                val c = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                val i10 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 374
                                val b2: Byte = -1
                                val b3 = (b2 + 1).toByte()
                                method = MethodCache.resolve(i9, c, i10, 1929471188, false,
                                    decodeSymbol(b2.toInt(), b3.toShort(), b3.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs1[i8] = byteValue
                        i8++
                    }
                    bs = bs1
                }
                // bs is non-null here exactly when dataBytes was, so this check picks the byte
                // table over shortTable.
                if (bs != null) {
                    val bs1 = dataBytes!!
                    val i8 = indexKey
                    val intValue1 = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = i8
                        args[0] = i1
                        var method = MethodCache.cached(-729663040)
                        if (method == null) {
                            val i9 = 21 - TextUtils.indexOf("", "", 0)
                            val c = TextUtils.indexOf("", "").toChar()
                            val i10 = 1991 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val b1: Byte = -1
                            val b2 = (b1 + 4).toByte()
                            method = MethodCache.resolve(i9, c, i10, 1090996021, false,
                                decodeSymbol(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the table byte at the helper-computed index XORed with MASK's
                    // low byte, plus lengthKey XORed with MASK, wrapped to a signed byte; a result
                    // of 0 or less emits nothing.
                    intValue = ((bs1[intValue1].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Mirrors the byte path, but reads shortTable at i1 plus indexKey XORed with
                    // MASK and wraps the sum to a signed short.
                    intValue = ((shortTable!![i1 + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // Only a positive count produces characters; otherwise builder stays empty.
            if (intValue > 0) {
                // The starting read index sums i1, the count minus 2 and indexKey XORed with MASK,
                // plus one more when the table-derived count is in use.
                state.index = i1 + intValue - 2 + (indexKey.toLong() xor MASK).toInt() + (if (i4 != 1) 0 else 1)
                val i5 = appendKey
                // The four-argument helper receives state, i2, appendKey and builder and returns a
                // StringBuilder, to which state.current, as left after the call, is appended as
                // the first character.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = i5
                    args[1] = i2
                    args[0] = state
                    var method = MethodCache.cached(-122676799)
                    if (method == null) {
                        val i6 = TextUtils.indexOf("", '0', 0, 0) + 37
                        val c = KeyEvent.normalizeMetaState(0).toChar()
                        val i7 = 338 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val b1: Byte = -1
                        val b2 = (-b1).toByte()
                        method = MethodCache.resolve(i6, c, i7, 1832216372, false,
                            decodeSymbol(b1.toInt(), b2.toShort(), (b2 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bs = dataBytes
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    var i6 = 0
                    while (i6 < length) {
                        bs1[i6] = (bs[i6].toLong() xor MASK).toInt().toByte()
                        i6++
                        val i7 = decodeBranch + 109
                        decodeCounter = i7 % 128
                    }
                    bs = bs1
                }
                // i6 is 1 exactly when dataBytes is non-null, which chooses the byte table for
                // every remaining character.
                val i6 = if (bs != null) 1 else 0
                state.position = 1
                // Emits characters 2 through intValue by adjusting the previous character's code
                // with a table value combined with s and XORed with b; for example, a count of 3
                // runs this loop twice.
                while (state.position < intValue) {
                    if (i6 != 0) {
                        val i7 = decodeBranch + 77
                        decodeCounter = i7 % 128
                        val i8: Int
                        if (i7 % 2 != 0) {
                            val b1 = (dataBytes!![state.index] + -3012707959611281801L).toInt().toByte()
                            i8 = state.previous.code - ((b1 % s).toByte().toInt() xor b.toInt())
                        } else {
                            // On an even counter, the byte at state.index is read and the index
                            // then moves down by one, so the table is walked backwards; the odd
                            // path reads without moving the index.
                            val b1 = (dataBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                            i8 = state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())
                        }
                        state.current = i8.toChar()
                    } else {
                        // Without a byte table, shortTable is walked backwards in the same way,
                        // and the sum is wrapped to a short before the XOR.
                        val s1 = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            os[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved helper from symbolBytes.
        private fun decodeSymbol(i: Int, s: Short, i1: Int): String {
            // The result has i1 * 3 + 1 bytes. The first is 71 - s, or i + 4 minus that when
            // symbolBytes is null. Each later byte subtracts the next symbolBytes entry, starting
            // at index i + 5. Every call here passes i1 = 0, so each returns a single byte without
            // reading symbolBytes.
            var i2 = i + 4
            val i3 = i1 * 3
            val bs = symbolBytes
            var i4 = 71 - s
            val bs1 = ByteArray(i3 + 1)
            var i5 = 0
            if (bs == null) {
                i4 = i2 + -i4
            }
            while (true) {
                bs1[i5] = i4.toByte()
                i2++
                if (i5 == i3) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name's length
                    // equals the array's.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i5++
                i4 += -bs!![i2]
            }
        }
    }
}
