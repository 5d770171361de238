/*
 * Fetches the current identity session and turns it into a string-to-string header map through
 * identitySessionHeaders. The session goes in a one-element array, along with two fixed integers
 * and the low 32 bits of the current wall-clock time. Before and after the fetch, invoke steps two
 * counters shared in the companion object, and their parity decides whether it throws instead of
 * returning. The companion also holds a char decoder that maps each char through reflectively
 * obtained helpers, then rotates and optionally reverses the result.
 */
package com.velberen.android.identity

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.internal.identitySessionHeaders
import o.MediaBrowserCompat
import support.DecodeCursor
import java.lang.reflect.Method

/**
 * sessionUseCase is called at most once per invoke, and only after the opening counter checks
 * pass; any exception it throws propagates unchanged.
 */
internal class OneAnalyticsWrapper2(private val sessionUseCase: suspend () -> IdentitySession) {
    suspend operator fun invoke(): Map<String, String> {
        // Every check below follows the parity of opCounterB on entry: when it is odd (it starts
        // at 1), failAfterRun is false and no throw fires. First call traced: 1+67=68 goes to
        // opCounterA, 68+55=123 is odd so failAfterRun is false, 68+99=167 leaves opCounterB at
        // 39, and 39+29=68 is even.
        var counter = opCounterB + 67
        opCounterA = counter % 128
        counter = opCounterA + 55
        opCounterB = counter % 128
        val failAfterRun = counter % 2 == 0
        counter = opCounterA + 99
        opCounterB = counter % 128
        val isIn = 2 % 2
        val isInfo = opCounterB + 29
        opCounterA = isInfo % 128
        if (isInfo % 2 != 0) {
            // This throw comes before the fetch, so a failing check here never calls
            // sessionUseCase.
            throw NullPointerException()
        }
        val session = sessionUseCase()
        // The cast checks only that the result is a Map; key and value types are not verified, so
        // a non-String entry fails later where it is read.
        @Suppress("UNCHECKED_CAST")
        val headers = identitySessionHeaders(
            arrayOf<Any?>(session), 1999814931, -1999814929,
            System.currentTimeMillis().toInt()
        ) as Map<String, String>
        // This check runs after the session and header work, so a call that fails here has still
        // invoked sessionUseCase and identitySessionHeaders.
        if (failAfterRun) {
            throw ArithmeticException("/ by zero")
        }
        // Continuing the first-call trace, 39+83=122 is even, so the headers are returned;
        // opCounterB ends at 39, still odd, which keeps the next call on the same passing path.
        counter = opCounterB + 83
        opCounterA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return headers
    }

    /**
     * The counters and seed live in the companion, so every instance shares them and calls on
     * different instances advance the same values.
     */
    companion object {
        private val decodeTable = byteArrayOf()
        private const val decodeBase = 201
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var opCounterA = 0
        private var opCounterB = 1
        private var seed = 1474948363

        // Builds a short string from the decode table, one byte per char.
        private fun decodeChunk(p0: Byte, p1: Int, p2: Int): String {
            // lb is the running byte value: it starts from p2, and each later output byte
            // subtracts the next table entry from it, read from index 4 - 3*p0 onward because n is
            // bumped before each read. The output has p1*4+1 bytes, each turned into the char with
            // the same unsigned value.
            var lb = p2 * 2 + 112
            val res: ByteArray? = decodeTable
            var n = 3 - p0 * 3
            val n2 = p1 * 4
            val dst = ByteArray(n2 + 1)
            var i = -1
            if (res == null) {
                i = -1
                lb = -n + n2
            }
            while (true) {
                i++
                dst[i] = lb.toByte()
                n++
                if (i == n2) {
                    return String(CharArray(dst.size) { (dst[it].toInt() and 0xff).toChar() })
                }
                lb = -res!![n] + lb
            }
        }

        // Decodes an encoded char sequence through reflectively resolved helpers,
        // then rotates and optionally reverses it; the result goes to outString[0].
        private fun decodeString(
            p0: Int,
            p1: CharArray,
            p2: Int,
            p3: Boolean,
            p4: Int,
            outString: Array<Any?>
        ) {
            val zero = 2 % 2
            val cursor = DecodeCursor()
            var chs = CharArray(p2)
            cursor.index = 0
            var counter = decodeCounterA + 43
            decodeCounterB = counter % 128
            // Nothing in this loop changes cursor.index directly; the second reflected call gets
            // the cursor as both arguments, and the loop ends only when that call moves the index
            // to p2.
            while (cursor.index < p2) {
                counter = decodeCounterA + 125
                decodeCounterB = counter % 128
                cursor.current = p1[cursor.index]
                // Each input char is first offset by p4, then replaced by the Char the first
                // helper returns for that code and seed.
                chs[cursor.index] = (p4 + cursor.current.code).toChar()
                val position = cursor.index
                val ch = chs[position]
                val key = seed
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // When the one-argument call returns non-null, that helper is used; otherwise
                    // the longer call obtains it from values computed by platform calls, a name
                    // built by decodeChunk and a two-int parameter signature.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Gravity.getAbsoluteGravity(0, 0) + 68,
                            (android.os.Process.myTid() shr 22) + 1150,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 41095).toChar(),
                            -107704919, false,
                            decodeChunk(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause lets the helper's own exception reach the caller.
                    throw e.cause ?: e
                }
                chs[position] = value
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            33 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ExpandableListView.getPackedPositionChild(0L) + 2065,
                            (TextUtils.indexOf("", "", 0, 0) + 20751).toChar(),
                            -108810886, false,
                            decodeChunk(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by p0: for p2 = 5 and p0 = 2, "abcde" becomes "cdeab", with
            // the first p0 chars moving to the end. A p0 larger than p2 gives a negative length,
            // and arraycopy throws IndexOutOfBoundsException.
            if (p0 > 0) {
                cursor.shift = p0
                val part = CharArray(p2)
                System.arraycopy(chs, 0, part, 0, p2)
                System.arraycopy(part, 0, chs, p2 - cursor.shift, cursor.shift)
                System.arraycopy(part, cursor.shift, chs, 0, p2 - cursor.shift)
            }
            // Reversal runs after the rotation, so with both steps, "abcde" and p0 = 2 give
            // "baedc".
            if (p3) {
                counter = decodeCounterA + 107
                decodeCounterB = counter % 128
                val cs = CharArray(p2)
                cursor.index = 0
                counter = decodeCounterA + 79
                decodeCounterB = counter % 128
                while (cursor.index < p2) {
                    // Each slot is filled from its mirrored position; as in the first loop,
                    // advancing cursor.index is left to the reflected call.
                    cs[cursor.index] = chs[p2 - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - KeyEvent.normalizeMetaState(0),
                                2064 - Color.alpha(0),
                                (20750 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                -108810886, false,
                                decodeChunk(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // cs replaces chs only after the loop, so the mirrored reads never see partly
                // reversed data.
                chs = cs
            }
            // The result comes back through the one-element array rather than a return value, and
            // only slot 0 is written.
            outString[0] = String(chs)
        }
    }
}
