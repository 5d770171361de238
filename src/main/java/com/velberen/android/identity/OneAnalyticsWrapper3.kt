/*
 * Fetches the current identity session and returns its nonce as a nullable String. Around the
 * fetch, invoke steps two counters shared in the companion and throws an ArithmeticException or
 * NullPointerException when their parity selects that branch. The companion also holds a decoder
 * that turns each input char into a Long via a reflected helper and masks it with a fixed key. It
 * keeps the low 16 bits of each result as the output char.
 */
package com.velberen.android.identity

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.IdentitySession
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

internal class OneAnalyticsWrapper3(private val sessionUseCase: suspend () -> IdentitySession) {
    suspend operator fun invoke(): String? {
        // All checks depend on the parity of rotationStep at entry: when it is odd, as it starts,
        // every throw condition is false. First call: 1+77=78 is even so failAfterRun is false,
        // 78+47=125 sets rotationStep and makes divideAfterRun false, then 125+111=236 gives
        // rotationIndex 108.
        var counter = rotationStep + 77
        rotationIndex = counter % 128
        val failAfterRun = counter % 2 != 0
        counter = rotationIndex + 47
        rotationStep = counter % 128
        val divideAfterRun = counter % 2 == 0
        counter = rotationStep + 111
        rotationIndex = counter % 128
        // The checks up to the fetch run before sessionUseCase, so a throw here skips the session
        // call.
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val hasWarmUp = 2 % 2
        val isPlaying = rotationStep + 27
        rotationIndex = isPlaying % 128
        if (isPlaying % 2 != 0) {
            throw NullPointerException()
        }
        // Only the nonce is read from the session, and it is returned unchanged.
        val session = sessionUseCase()
        val nonce = session.nonce
        counter = rotationStep + 99
        rotationIndex = counter % 128
        // Continuing the trace, 125+99=224 is even. These later checks run after the fetch, so a
        // throw here discards a session that was already obtained.
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        if (divideAfterRun) {
            throw ArithmeticException("/ by zero")
        }
        counter = rotationStep + 29
        rotationIndex = counter % 128
        if (failAfterRun) {
            throw NullPointerException()
        }
        // The first call ends with rotationIndex 26 and 26+43=69 in rotationStep, still odd, so
        // the next call takes the same passing path.
        counter = rotationIndex + 43
        rotationStep = counter % 128
        return nonce
    }

    /**
     * The counters and key are companion fields, shared by every instance.
     */
    companion object {
        private val decodeTable = byteArrayOf()
        private const val decodeBase = 236
        private var opIndex = 0
        private var opIndexNext = 1
        private var rotationIndex = 0
        private var rotationStep = 1
        private var keyMask = -7002169511894010851L

        // Builds a short string from the decode table, one byte per char.
        private fun decodeChunk(p0: Byte, p1: Byte, p2: Int): String {
            // n2 is the running byte value, starting at 3*p0 + 100, and each later byte adds the
            // next table entry, read from index p2 + 5 onward. The output has 1 - 4*p1 bytes, so
            // p1 must be zero or negative; a positive p1 makes the array size negative and throws
            // NegativeArraySizeException.
            var lb = p2 + 4
            val n = p1 * 4
            var n2 = p0 * 3 + 100
            val res: ByteArray? = decodeTable
            val dst = ByteArray(1 - n)
            val last = 0 - n
            var i: Int
            if (res == null) {
                i = 0
                n2 = last + n2
            } else {
                i = 0
            }
            while (true) {
                dst[i] = n2.toByte()
                lb++
                if (i == last) {
                    return String(CharArray(dst.size) { (dst[it].toInt() and 0xff).toChar() })
                }
                val next = res!![lb]
                i++
                n2 += next
            }
        }

        // Decodes an encoded char sequence through reflectively resolved helpers;
        // the result goes to outString[0].
        private fun decodeString(p0: Int, p1: CharArray, outString: Array<Any?>) {
            val zero = 2 % 2
            // The state object carries p0 and the loop index a, and both reflected calls receive
            // it. Nothing here increments a, so each loop ends only when the second helper moves
            // it past the input.
            val xor = RemoteActionCompatParcelizer()
            xor.ArtificialStackFrames = p0
            val length = p1.size
            val shifted = LongArray(length)
            xor.a = 0
            var counter = opIndex + 93
            opIndexNext = counter % 128
            while (xor.a < p1.size) {
                val position = xor.a
                val ch = p1[xor.a]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = xor
                    args[1] = xor
                    args[0] = ch.code
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36,
                            (android.os.Process.myTid() shr 22) + 283,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            871061962, false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the InvocationTargetException from
                    // Method.invoke, so the helper's own exception reaches the caller.
                    throw e.cause ?: e
                }
                // The mask combines keyMask with a fixed constant and is the same for every char,
                // so only the helper's result varies per position.
                shifted[position] = value xor (keyMask xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(xor, xor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0', 0, 0) + 22,
                            660 - Color.blue(0),
                            (23600 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -930504990, false,
                            decodeChunk(b, b1, (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counter = opIndexNext + 71
                opIndex = counter % 128
            }
            // The second pass keeps only the low 16 bits of each masked Long, via toInt then
            // toChar; the higher bits are discarded.
            val chs = CharArray(length)
            xor.a = 0
            while (xor.a < p1.size) {
                chs[xor.a] = shifted[xor.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(xor, xor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            20 - TextUtils.lastIndexOf("", '0'),
                            660 - Color.green(0),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 23601).toChar(),
                            -930504990, false,
                            decodeChunk(b, b1, (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is written to slot 0 only, and nothing is returned.
            outString[0] = String(chs)
        }
    }
}
