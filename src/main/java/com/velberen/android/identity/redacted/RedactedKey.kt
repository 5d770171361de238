/*
 * Builds one string when the object initializes and hands it out through redactedName. The init
 * block sets keyMask first. decodeString then turns a char array into a string: it passes each
 * char code through a method looked up by reflection, XORs the returned Long with keyMask and a
 * constant, and keeps the low 16 bits as a char. The result is interned and cached in decodedName.
 * The counter fields are rewritten modulo 128 along the way but never feed a returned value.
 */
package com.velberen.android.identity.redacted

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

object RedactedKey {
    private val decodeKey = 196
    /**
     * Set by initKeyMask before decodeString runs. It is XORed into every looked-up value, so it
     * must be in place before decoding.
     */
    private var keyMask: Long = 0
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var stateA = 0
    private var stateB = 1
    /**
     * Read only by decodeBytesToString, first at index 4 - 2*offset.
     */
    private val encodedBytes: ByteArray = byteArrayOf(
    )

    /**
     * Assigned once in init and interned, so equal strings elsewhere share this instance.
     */
    private val decodedName: String

    @JvmStatic
    val redactedName: String
        get() {
            // Returns the cached value. The two stateB writes derive from stateA and do not touch
            // the result.
            val current = stateA
            stateB = (current + 125) % 128
            val name = decodedName
            stateB = (current + 123) % 128
            return name
        }

    /**
     * Writes the decoded string to result[0] instead of returning it. With an empty chars array
     * both loops end at once and no reflective call is made.
     */
    private fun decodeString(
        key: Int,
        chars: CharArray,
        result: Array<Any?>
    ) {
        val state = RemoteActionCompatParcelizer()
        state.ArtificialStackFrames = key
        val length = chars.size
        val values = LongArray(length)
        state.a = 0

        // First pass fills values. The loop index lives in state and this method never increments
        // it, so reaching chars.size depends on the reflected calls that receive state.
        while (true) {
            if (state.a >= chars.size) {
                val decoded = CharArray(length)
                // Reset so the second pass walks the same positions from the start.
                state.a = 0
                decodeCounterB = (decodeCounterA + 107) % 128

                while (true) {
                    if (state.a >= chars.size) {
                        result[0] = String(decoded)
                        return
                    }

                    decodeCounterA = (decodeCounterB + 71) % 128
                    // Long to Int to Char keeps only the low 16 bits, so 0x10041 becomes 'A'
                    // (0x41).
                    decoded[state.a] = values[state.a].toInt().toChar()

                    try {
                        val args = arrayOf<Any?>(state, state)
                        // If the lookup by id returns null, the seven-argument overload supplies
                        // the method. Either way the result is cast to Method, and a non-Method
                        // result fails with ClassCastException.
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advance == null) {
                            // complexToFloat(0) is 0.0f, so compareTo yields 0 and offset is 660.
                            val offset = 660 + TypedValue.complexToFloat(0).compareTo(0.0f)
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                (21 - Color.blue(0)),
                                offset,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 23601).toChar(),
                                -930504990,
                                false,
                                decodeBytesToString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }

                        (advance as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException.
                        // Rethrowing the cause surfaces the original error, or the throwable
                        // itself when it has no cause.
                        throw error.cause ?: error
                    }
                }
            }

            decodeCounterA = (decodeCounterB + 79) % 128
            val index = state.a
            val current = chars[state.a]

            try {
                val args = arrayOfNulls<Any>(3)
                args[1] = state
                args[0] = current.code
                args[2] = state
                var charLookup = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (charLookup == null) {
                    // TextUtils.lastIndexOf on an empty string returns -1, so the first argument
                    // is 37. The class array matches the (Int, state, state) call below.
                    charLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.lastIndexOf("", '0') + 38,
                        (Process.myPid() shr 22) + 283,
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Int::class.java,
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }

                val value = (charLookup as Method).invoke(null, *args) as Long
                values[index] = value xor (keyMask xor 0x63ac783c8156cb00L)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }

            try {
                val args = arrayOf<Any?>(state, state)
                var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (advance == null) {
                    // getElapsedCpuTime is never negative, so offset is 661 or 660 depending on
                    // whether any CPU time is counted yet.
                    val offset = 661 - Process.getElapsedCpuTime()
                        .compareTo(0L)
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                        (21 + (ViewConfiguration.getFadingEdgeLength() shr 16)),
                        offset,
                        (AudioTrack.getMinVolume().compareTo(0.0f) + 23601).toChar(),
                        -930504990,
                        false,
                        decodeBytesToString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }

                (advance as Method).invoke(null, *args)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
    }

    private fun initKeyMask() {
        // Must run before decodeString, since every decoded char depends on this value.
        keyMask = -4508221143112426979L
    }

    /**
     * Builds count*3+1 bytes. The first is 100 - 4*seed, and each next byte subtracts the
     * following encodedBytes entry from the running value. ISO-8859-1 maps each byte to one char.
     * With count 0, as in both calls, it writes one byte and returns before reading encodedBytes.
     */
    private fun decodeBytesToString(seed: Byte, count: Int, offset: Byte): String {
        var position = 3 - offset * 2
        var current = 100 - seed * 4
        val last = count * 3
        val bytes = this.encodedBytes
        val out = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
            index = 0
            current = position + -last
        } else {
            index = 0
        }

        while (true) {
            // current is an Int, so toByte keeps its low 8 bits, turning 300 into 44.
            out[index] = current.toByte()
            position++
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }

            ++index
            current += -bytes[position]
        }
    }

    init {
        initKeyMask()
        val result = arrayOfNulls<Any>(1)
        // lastIndexOf on an empty string returns -1, so key is 27397.
        decodeString(TextUtils.lastIndexOf("", '0') + 27398, charArrayOf(), result)
        // decodeString stores a String in result[0] on its only return path, so the cast holds. An
        // exception thrown there fails class initialization.
        decodedName = (result[0] as String).intern()
        stateB = (stateA + 21) % 128
    }
}
