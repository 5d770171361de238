/*
 * Holds a one-time code and a session id as an immutable value, with equality and hashing over
 * both strings. Every member also steps the shared companion counters stateIndex and stateCounter.
 * Their start values and update rules keep stateIndex odd and stateCounter even, so the throwing
 * branches are not taken. toString builds its text from pieces produced by decryptString. That
 * method copies a slice of a shared character table, passes each character through methods it gets
 * and invokes by reflection, and can then rotate, reverse and shift the result.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Both strings are fixed at construction and never reassigned, so equals and hashCode stay stable
 * for the object's lifetime.
 */
class OtpValidateRequest(otpValue: String, sessionIdValue: String) {
    /**
     * Reads stateIndex, which stays odd, so base + 47 is even and the value is returned; for
     * example base 1 gives r0 40 and r1 48, leaving stateCounter at 48.
     */
    val sessionId: String
        get() {
            2 % 2
            val base = OtpValidateRequest.stateIndex
            val r0 = base + 39
            OtpValidateRequest.stateCounter = r0 % 128
            r0 % 2
            val value = sessionIdValue
            val r1 = base + 47
            OtpValidateRequest.stateCounter = r1 % 128
            if (r1 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
    private val otpValue: String

    private val sessionIdValue: String

    /**
     * With stateIndex odd the sum is even, so the code is returned; stateIndex 1 gives next 42,
     * which becomes the new stateCounter.
     */
    val otp: String
        get() {
            2 % 2
            val next = OtpValidateRequest.stateIndex + 41
            OtpValidateRequest.stateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return this.otpValue
        }

    /**
     * Output order is decoded prefix, otp, decoded separator, session id, then a closing
     * parenthesis; the two decoded pieces come from decryptString through its out array.
     */
    override fun toString(): String {
        2 % 2
        val toDecrypt = byteArrayOf()
        val params = IntArray(0)
        val out = arrayOfNulls<Any>(1)
        decryptString(toDecrypt, false, params, out)
        // The decoded text is interned, so equal prefixes share one String instance.
        val prefix = (out[0] as String).intern()
        val builder = StringBuilder(prefix).append(this.otpValue)
        val separatorBytes = byteArrayOf(1, 0, 0, 1, 1, 1)
        val separatorParams = IntArray(0)
        val separatorOut = arrayOfNulls<Any>(1)
        decryptString(separatorBytes, false, separatorParams, separatorOut)
        val result = builder.append((separatorOut[0] as String).intern()).append(sessionIdValue).append(')').toString()
        // The counter step runs after the text is built and cannot change the returned string.
        val next = OtpValidateRequest.stateIndex + 59
        OtpValidateRequest.stateCounter = next % 128
        next % 2
        return result
    }

    /**
     * Combines both field hashes as 31 * otp hash + session hash, so equal requests give equal
     * hashes; otp hash 1 and session hash 2 give 33.
     */
    override fun hashCode(): Int {
        2 % 2
        // Starting from stateCounter 0, first is 61, so stateIndex stays odd and second, 108, is
        // even.
        val first = OtpValidateRequest.stateCounter + 61
        OtpValidateRequest.stateIndex = first % 128
        first % 2
        val hashCode = this.otpValue.hashCode()
        val result = this.sessionIdValue.hashCode() + hashCode * 31
        val second = OtpValidateRequest.stateIndex + 47
        OtpValidateRequest.stateCounter = second % 128
        return if (second % 2 != 0) {
            throw NullPointerException()
        } else result
    }

    companion object {
        // Counters stepped by every member; an odd value makes some members throw.
        private var stateCounter: Int = 0
        /**
         * Starts odd; each write to it adds an odd number to the even stateCounter, and each write
         * to stateCounter adds an odd number to stateIndex, and taking % 128 keeps parity, so the
         * parities never change.
         */
        private var stateIndex: Int = 1
        private var cursorA: Int = 1
        private var cursorB: Int = 0
        private val EMPTY_BYTES: ByteArray = byteArrayOf()
        private val MODULUS: Int = 126
        /**
         * Starts as an empty, non-null table, so the per-character mapping in decryptString runs
         * zero times until it holds characters.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Builds a byte string whose first byte is base + 105; each later byte is the previous one
         * minus the next entry of the literal bytes, read from index 4 - 3 * offsetFactor onward.
         */
        private fun decodeLiteral(base: Int, lengthFactor: Short, offsetFactor: Int): String {
            var s = base + 105
            val literalBytes: ByteArray? = EMPTY_BYTES
            val scaled = lengthFactor * 3
            var index = 4 - offsetFactor * 3
            // Length is 1 - 3 * lengthFactor, so lengthFactor 0 gives one byte and negative values
            // give more.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var step: Int
            var j: Int
            if (literalBytes == null) {
                step = last
                j = 0
            } else {
                result[0] = s.toByte()
                j = 1
                // When the length is one, the loop is skipped and no literal byte is read.
                if (0 == last) {
                    return String(CharArray(result.size) { result[it].toInt().and(255).toChar() })
                }
                step = literalBytes[index].toInt()
            }
            // Stops after writing the byte at position last, so the array is filled exactly.
            while (true) {
                s += -step
                index++
                val current = j
                result[current] = s.toByte()
                j = current + 1
                if (current == last) {
                    break
                }
                step = literalBytes!![index].toInt()
            }
            // Each byte is masked to 0..255 before becoming a char, so negative bytes map to the
            // upper half of that range.
            return String(CharArray(result.size) { result[it].toInt().and(255).toChar() })
        }

        // Decodes an obfuscated string from the shared character table into out[0].
        private fun decryptString(toDecrypt: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            2 % 2
            val position = IconCompatParcelizer()
            // params must hold at least four entries: start offset, count, shift and rotation.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = OtpValidateRequest.encodedChars
            // Maps every table character through a reflected one-argument method into a fresh
            // array, leaving the shared table itself unchanged.
            if (chars != null) {
                val size = chars.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val next = OtpValidateRequest.cursorB + 69
                    OtpValidateRequest.cursorA = next % 128
                    next % 2
                    val ch = chars[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(ch.code)
                        // Looks up a Method object by a single key first and, only when that gives
                        // null, by the longer argument list; the result is invoked as a static
                        // method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionChild(0L) + 41
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                    globalActionKeyTimeout.sign + 117,
                                    (31112 - Color.alpha(0)).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so rethrowing the cause lets callers
                        // see the original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                chars = decodedTable
            }
            var result = CharArray(count)
            // start + count must fit inside the table, or arraycopy throws.
            System.arraycopy(chars, start, result, 0, count)
            if (toDecrypt != null) {
                val decoded = CharArray(count)
                // The position object's field serves as the loop index and is also passed to the
                // third reflected call below.
                position.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (position.ArtificialStackFrames < count) {
                    val next = OtpValidateRequest.cursorB + 11
                    OtpValidateRequest.cursorA = next % 128
                    next % 2
                    // A flag byte of 1 selects one two-argument method, and any other value
                    // selects the other; both receive the current character and the previously
                    // decoded one.
                    if (toDecrypt[position.ArtificialStackFrames].toInt() == 1) {
                        val index = position.ArtificialStackFrames
                        val current = result[position.ArtificialStackFrames]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            // Feeding the previous decoded character chains each output to the one
                            // before it, so the order of processing matters.
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = 36 - TextUtils.getOffsetAfter("", 0)
                                val second = View.resolveSizeAndState(0, 0, 0) + 532
                                val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                        decodeLiteral(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    } else {
                        val index = position.ArtificialStackFrames
                        val current = result[position.ArtificialStackFrames]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = globalActionKeyTimeout.sign + 23
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val second = elapsedCpuTime.sign + 344
                                val third = (3705 - KeyEvent.keyCodeFromString("")).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                        decodeLiteral(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // previous is taken from decoded rather than from the input, so the chain
                    // follows the outputs.
                    previous = decoded[position.ArtificialStackFrames]
                    // The loop body never increments the position field itself, so ending the loop
                    // depends on this call.
                    try {
                        val args = arrayOf<Any?>(position, position)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(packedPositionForGroup.sign + 30,
                                    ExpandableListView.getPackedPositionGroup(0L) + 253,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val after = OtpValidateRequest.cursorB + 93
                    OtpValidateRequest.cursorA = after % 128
                    after % 2
                }
                result = decoded
            }
            // Rotates left by rotation places; count 5 and rotation 2 turn abcde into cdeab, and
            // rotation must not exceed count or split goes negative.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses after rotation, so the two steps applied in the other order would give a
            // different string.
            if (reverse) {
                val reversed = CharArray(count)
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < count) {
                    reversed[position.ArtificialStackFrames] = result[(count - position.ArtificialStackFrames) - 1]
                    position.ArtificialStackFrames = position.ArtificialStackFrames + 1
                    val next = OtpValidateRequest.cursorB + 53
                    OtpValidateRequest.cursorA = next % 128
                    next % 2
                }
                result = reversed
            }
            // Subtracts params[2], the same value as shift, from each char code; d (100) with
            // shift 3 becomes a (97).
            if (shift > 0) {
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < count) {
                    val next = OtpValidateRequest.cursorB + 1
                    OtpValidateRequest.cursorA = next % 128
                    next % 2
                    result[position.ArtificialStackFrames] = (result[position.ArtificialStackFrames].code - params[2]).toChar()
                    position.ArtificialStackFrames = position.ArtificialStackFrames + 1
                    val after = OtpValidateRequest.cursorA + 1
                    OtpValidateRequest.cursorB = after % 128
                    after % 2
                }
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(result)
        }
    }

    /**
     * Compares otp first and returns as soon as it differs, then compares the session ids; both
     * checks use string content equality.
     */
    override fun equals(other: Any?): Boolean {
        2 % 2
        val next = OtpValidateRequest.stateCounter + 75
        OtpValidateRequest.stateIndex = next % 128
        next % 2
        if (this === other) {
            return true
        }
        if (other !is OtpValidateRequest) {
            return false
        }
        val request = other
        if (otpValue != request.otpValue) {
            val mismatch = OtpValidateRequest.stateIndex + 67
            OtpValidateRequest.stateCounter = mismatch % 128
            mismatch % 2
            return false
        }
        return if (this.sessionIdValue == request.sessionIdValue) {
            true
        } else {
            val mismatch = OtpValidateRequest.stateIndex + 121
            OtpValidateRequest.stateCounter = mismatch % 128
            mismatch % 2
            false
        }
    }

    /**
     * Copies the constructor arguments into the backing fields that every member reads.
     */
    init {
        this.otpValue = otpValue
        this.sessionIdValue = sessionIdValue
    }
}
