/*
 * Returns session headers from a supplied session provider and holds a private pair decoder.
 * decodeString walks the encoded chars two at a time and runs 16 rounds on each pair. In each
 * round both halves are updated through Methods obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt and called by reflection. A separate reflective call
 * moves the cursor to the next pair. decodeFromBytes builds the short strings passed into those
 * Method lookups.
 */
package com.velberen.android.identity

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.internal.transactionalSessionHeaders
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

private val encodedBytes = byteArrayOf()
private val encodedLength = 150

private var dispatchIndexA = 0

private var dispatchIndexB = 1

private val charA = '\u792f'

private val charB = '\u7cda'

private val charC = '\ud853'

private val charD = '\ub0ad'

/**
 * Awaits the provider once and returns the header map of the session it yields. Exceptions from
 * the provider or from transactionalSessionHeaders reach the caller unchanged.
 */
suspend fun buildChallengeSdkSuspend(
    transactionalIdentitySessionProvider: suspend () -> TransactionalIdentitySession
): Map<String, String> =
    transactionalIdentitySessionProvider().transactionalSessionHeaders()

// Decodes [encoded] two chars at a time in 16 rounds per block and keeps the first [length] chars.
private fun decodeString(length: Int, encoded: CharArray): String {
        val proxy = ICustomTabsCallbackStubProxy()
        // The output is sized like the input. Pairs are read at a and a+1, so encoded.size must be
        // even or the last read falls past the end.
        val decoded = CharArray(encoded.size)
        proxy.a = 0
        val block = CharArray(2)
        while (proxy.a < encoded.size) {
            dispatchIndexB = (dispatchIndexA + 77) % 128
            block[0] = encoded[proxy.a]
            block[1] = encoded[proxy.a + 1]
            // The round sum starts at 58224 and drops by 40503 after every round. Round 0 uses
            // 58224 and round 1 uses 17721.
            var sum = 58224

            for (round in 0..15) {
                dispatchIndexB = (dispatchIndexA + 17) % 128
                val right = block[1]
                val left = block[0]
                // The left half, shifted left by 4 and right by 5 and mixed with the sum and a
                // constant derived from charC, goes with the right half and charD into the
                // reflective call. Its Char result becomes the new right half.
                val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (charC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val newRight = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    // The lookup by key runs first. The seven-argument overload is called only
                    // when it returns null, and the result is invoked as a static Method.
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - MotionEvent.axisFromString(""),
                            android.os.Process.getGidForName("") + 696,
                            (zoomControlsTimeout.sign + 10527).toChar(),
                            436327759, false, decodeFromBytes(-1, 0, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, right.code, leftMix, leftShift, charD.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown when there is
                    // one. Otherwise the caught exception is rethrown as it is.
                    throw e.cause ?: e
                }

                block[1] = newRight
                // The left half is mixed with the right half that was just written, so the two
                // updates in a round must stay in this order.
                val leftAgain = block[0]
                val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val newLeft = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 695,
                            (uptimeMillis.sign + 10527).toChar(),
                            436327759, false, decodeFromBytes(-1, 0, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, leftAgain.code, rightMix, rightShift, charB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                block[0] = newLeft
                sum -= 40503
                dispatchIndexB = (dispatchIndexA + 103) % 128
            }
            // After all 16 rounds the pair is written back to the same two positions it was read
            // from.
            decoded[proxy.a] = block[0]
            decoded[proxy.a + 1] = block[1]
            // Nothing else in this loop changes proxy.a, so moving past each pair depends on this
            // call with proxy passed in both argument slots.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25,
                        1809 - (ViewConfiguration.getEdgeSlop() shr 16),
                        Color.red(0).toChar(), -301187311, false, decodeFromBytes(-1, 1, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, proxy, proxy)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first length chars. length must not exceed encoded.size.
        return String(decoded, 0, length)
}

// Builds a short string from [encodedBytes], starting at [seed] + 98.
private fun decodeFromBytes(start: Int, seed: Short, count: Short):
            String {
        // The output holds count * 4 + 1 bytes. The first byte is seed + 98, and each later byte
        // subtracts encodedBytes[start + 5], then the next index, and so on. Every call here
        // passes count 0, so one byte is written (98 for seed 0) and the loop returns before
        // reading encodedBytes.
        var index = start + 4
        val last = count * 4
        var value = seed + 98
        val out = ByteArray(last + 1)
        var pos = 0
        while (true) {
            index++
            out[pos] = value.toByte()
            if (pos == last) return String(out, Charsets.ISO_8859_1)
            pos++
            value += -encodedBytes[index]
        }
}
