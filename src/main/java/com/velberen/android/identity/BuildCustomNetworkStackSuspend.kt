/*
 * Returns the first page from an audit logging provider and holds a private char decoder.
 * decodeString adds an offset to each char and maps it through a reflectively obtained Method
 * keyed by stepC, with a second reflective call advancing the cursor. Once every char is mapped it
 * can rotate the array left and then reverse it. The read() state object carries the cursor and
 * rotation size between these steps. decodeFromBytes builds the short strings that feed the Method
 * lookups.
 */
package com.velberen.android.identity

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.audit.logging.AuditLoggingProvider
import o.MediaBrowserCompat
import o.read
import java.lang.reflect.Method
import kotlin.math.sign

private val encodedBytes = byteArrayOf()
private val encodedLength = 19

private var dispatchIndexA = 0

private var dispatchIndexB = 1

private var stepC = 1474948598

// Shifts and maps each char of [encoded], then optionally rotates by [rotation] and reverses the result.
private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
        val state = read()
        // The result is sized by length, not by encoded.size, so encoded must hold at least length
        // chars.
        var decoded = CharArray(length)
        state.mark = 0
        dispatchIndexA = (dispatchIndexB + 29) % 128
        while (state.mark < length) {
            state.currentChar = encoded[state.mark]
            // The offset is added to the char code, and toChar keeps the low 16 bits. For example,
            // offset 3 and code 65 give 68 before mapping.
            decoded[state.mark] = (offset + state.currentChar.code).toChar()
            val index = state.mark
            val current = decoded[index]
            // The key comes from the file-level stepC, which is shared by every call.
            val key = stepC
            val mapped = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Gravity.getAbsoluteGravity(0, 0) + 68,
                        1150 - TextUtils.indexOf("", "", 0, 0),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 41096).toChar(),
                        -107704919, false, decodeFromBytes(-1, 1, 0),
                        arrayOf(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, current.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            decoded[index] = mapped
            // The while loop never increments state.mark itself, so moving past each char depends
            // on this reflective call on state.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.resolveSize(0, 0) + 33,
                        2064 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (ExpandableListView.getPackedPositionChild(0L) + 20752).toChar(),
                        -108810886, false, decodeFromBytes(-1, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This is a left rotation: the first windowSize chars move to the end and the rest shift
        // to the front. For example, "abcde" with rotation 2 becomes "cdeab". rotation must not
        // exceed length, or copyInto throws.
        if (rotation > 0) {
            state.windowSize = rotation
            val copy = CharArray(length)
            decoded.copyInto(copy, 0, 0, length)
            copy.copyInto(decoded, length - state.windowSize, 0, state.windowSize)

            copy.copyInto(decoded, 0, state.windowSize, length)
        }
        if (reverse) {
            dispatchIndexA = (dispatchIndexB + 81) % 128
            val reversed: CharArray
            // dispatchIndexB is only read in this file. With its initial value 1, dispatchIndexA
            // becomes 82, which is even, so mark starts at 0.
            if (dispatchIndexA % 2 != 0) {
                reversed = CharArray(length)
                state.mark = 1
            } else {
                reversed = CharArray(length)
                state.mark = 0
            }
            while (state.mark < length) {
                dispatchIndexA = (dispatchIndexB + 123) % 128
                // With dispatchIndexB at 1, this sum is 124, which is even, so the mirrored copy
                // below is the branch taken.
                if (dispatchIndexA % 2 != 0) {
                    reversed[state.mark] = decoded[length ushr state.mark]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 33,
                                2064 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (20799 - AndroidCharacter.getMirror('0').code).toChar(),
                                -108810886, false, decodeFromBytes(-1, 0, 0),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // The index mirrors the cursor. With length 5, mark 0 takes decoded[4] and mark 4
                // takes decoded[0].
                reversed[state.mark] = decoded[length - state.mark - 1]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            android.os.Process.getGidForName("") + 34,
                            2065 - elapsedCpuTime.sign,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 20752).toChar(),
                            -108810886, false, decodeFromBytes(-1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The reversed array replaces the decoded one, so the rotation applies before the
            // reversal.
            decoded = reversed
        }
        return String(decoded)
    }

// Builds a short string from [encodedBytes], starting at 114 - 2 * [seed].
private fun decodeFromBytes(start: Int, seed: Short, count: Byte)
                : String {
        // The output holds 1 - 2 * count bytes, and the first byte is 114 - 2 * seed. With count 0
        // one byte is written (112 for seed 1) and the loop returns before reading encodedBytes. A
        // positive count gives a negative array size, which throws.
        val doubled = count * 2
        var index = start + 4
        var value = 114 - seed * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = 0
        while (true) {
            index++
            out[pos] = value.toByte()
            if (pos == last) return String(out, Charsets.ISO_8859_1)
            pos++
            value = encodedBytes[index] + value
        }
    }

/**
 * Suspends on firstPage() of the provider's pages and returns its map as it is.
 */
suspend fun buildCustomNetworkStackSuspend(provider: AuditLoggingProvider): Map<String, String> = provider.pages.firstPage()
