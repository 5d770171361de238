/*
 * The payloadId getter builds a string by passing fixed arguments to decode and interning what
 * decode writes into a one-element out array. decode shifts each input char by an offset and swaps
 * it for the Char returned by a reflectively resolved method that takes the char code and the key
 * s. After each char it calls a second resolved method with the shared CipherState. It then
 * optionally rotates the array left and optionally reverses it. Around these steps the companion
 * counters are rewritten modulo 128 on every call, and all instances share them.
 */
package com.velberen.android.identity.apptoapp.security

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoder.CipherState
import o.MediaBrowserCompat
import java.lang.reflect.Method

class AppToAppPayloadIdRepo {
    private var cachedPayloadId: String? = null

    val payloadId: String
        get() {
            val unusedMod = 2 % 2
            // With stateIndex at 0, i1 is 3 and lastState becomes 3; the remainder i2 is computed
            // but not read.
            val i1 = stateIndex + 3
            lastState = i1 % 128
            val i2 = i1 % 2
            // The key repeat delay is shifted right by 16, so any delay below 65536 adds nothing
            // and rotation is 14.
            val rotation = 14 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val chars = charArrayOf()
            val length = TextUtils.getOffsetBefore("", 0) + 23
            // Packed position 0 decodes as a group position, whose child part is -1, so offset is
            // 205.
            val offset = ExpandableListView.getPackedPositionChild(0L) + 206
            // decode returns nothing, so its String comes back through slot 0 of this array.
            val out = arrayOfNulls<Any>(1)
            decode(rotation, chars, length, false, offset, out)
            // intern makes equal results from separate calls share one String instance.
            val result = (out[0] as String).intern()
            // This mirrors the earlier update, but now reads lastState and writes stateIndex.
            val i6 = lastState + 119
            stateIndex = i6 % 128
            val i7 = i6 % 2
            return result
        }

    companion object {
        private val unver: ByteArray = byteArrayOf()
        private val yuz: Int = 30
        private var decodeRounds = 0
        private var KILL = 1
        private var stateIndex = 0
        private var lastState = 1
        /**
         * s is passed as the second int argument to the per-char method, the same key for every
         * char.
         */
        private var s = 1474948411

        // Decodes an obfuscated char array through reflectively resolved helper methods.
        private fun decode(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val unusedMod = 2 % 2
            // Nothing in this loop increments state.index itself; it moves only if the method
            // invoked with the state advances it, so the loop ends only then.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // Each input char is shifted up by offset before replacement; with offset 205, 'A'
                // (65) becomes char 270.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val c = result[position]
                val key = s
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // A null from this lookup by id sends control to the overload below, which
                    // resolves the method from computed ints, a name from buildName and two int
                    // parameter types.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val i5 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 68
                        val i6 = 1150 - View.MeasureSpec.getSize(0)
                        val c1 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41096).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -107704919, false,
                            buildName(b, b1, (b1 - 1).toByte()), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    // The arguments go as char code first and key second, and the result must be a
                    // Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // invoke wraps the helper's exception in its cause, so rethrowing the cause
                    // lets callers see the original exception.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val i5 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 33
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i6 = 2064 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val c1 = (20751 - Color.green(0)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -108810886, false,
                            buildName(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates result left by rotation places, which must not exceed length; with
            // length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The first rotation chars of the copy go to the tail, and the rest move to the
                // front.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                // The counters change only when a rotation happens.
                val i4 = decodeRounds + 17
                KILL = i4 % 128
                val i5 = i4 % 2
            }
            // Reversal reads result after any rotation, so the two steps combine in that order.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val i4 = KILL + 19
                decodeRounds = i4 % 128
                val i5 = i4 % 2
                while (state.index < length) {
                    val i6 = KILL + 103
                    decodeRounds = i6 % 128
                    if (i6 % 2 != 0) {
                        reversed[state.index] = result[(length - state.index) % 0]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val i7 = 81 - AndroidCharacter.getMirror('0').code
                                val i8 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2064
                                val c = ((Process.myPid() shr 22) + 20751).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -108810886, false,
                                    buildName(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Position i takes result[length - 1 - i], so index 0 receives the last
                        // char.
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val i7 = Drawable.resolveOpacity(0, 0) + 33
                                val i8 = 2064 - KeyEvent.keyCodeFromString("")
                                val c = (20751 - View.MeasureSpec.getSize(0)).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -108810886, false,
                                    buildName(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // The caller reads the finished String from out[0].
            out[0] = String(result)
        }

        // Builds a lookup name from the byte table, one char per byte.
        private fun buildName(b: Byte, b1: Byte, b2: Byte): String {
            // value starts at 114 minus twice b1, so b1 of 1 gives 112 and b1 of 0 gives 114.
            var value = 114 - b1 * 2
            var index = 3 - b2 * 3
            val bytes: ByteArray? = unver
            // With b of 0 the output holds one byte, so the loop returns after the first write
            // without reading the byte table.
            val size = 1 - b * 2
            val out = ByteArray(size)
            var position: Int
            // unver is initialized non-null, so this branch runs only if that changes, and then
            // value is raised by size.
            if (bytes == null) {
                position = 0
                value = size + value
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (++position == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += bytes!![index]
            }
        }
    }
}
