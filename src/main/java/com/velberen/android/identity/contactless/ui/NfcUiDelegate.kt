/*
 * Keeps an NFC status repository in step with the device. The delegate launches an activity for
 * result through its fragment. When that request code comes back, it re-reads NFC availability and
 * enablement from the helper and pushes both into the repo. The action string is rebuilt at
 * runtime by decodeString, which maps each char through reflectively resolved methods and then may
 * rotate and reverse the result, using decodeName for lookup names.
 */
package com.velberen.android.identity.contactless.ui

import android.content.Intent
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.helper.NfcHelper
import decoding.DecodeState
import java.lang.reflect.Method
import o.MediaBrowserCompat

/**
 * requestCode is used both to launch and to match results, so changing it between launchIntent and
 * the returned result makes matchesRequest reject that result.
 */
internal class NfcUiDelegate(private val fragment: Fragment, private val repo: NfcStatusRepo, private val helper: NfcHelper, @JvmField var requestCode: Int = 493) {

    /**
     * Returns true and refreshes NFC status only for the delegate's own request code; any other
     * code returns false and leaves the repo untouched.
     */
    fun matchesRequest(requestCode: Int): Boolean {
        if (requestCode != this.requestCode) {
            return false
        }
        refresh()
        return true
    }

    fun refresh() {
        // Both flags are read fresh from the helper on each call and pushed to the repo together.
        repo.update(helper.isNfcAvailable(), helper.isNfcEnabled())
    }

    fun launchIntent() {
        // Rotation works out to 10 because an empty string's trimmed length is 0, and reverse is
        // false, so the reversal pass is skipped.
        val action = decodeString(
            TextUtils.getTrimmedLength("") + 10,
            charArrayOf(),
            View.resolveSizeAndState(0, 0, 0) + 29,
            false,
            221 - (ViewConfiguration.getLongPressTimeout() shr 16),
        ).intern()
        fragment.startActivityForResult(Intent(action), requestCode)
    }
}

private val stringTable: ByteArray = byteArrayOf()
private val stringKey: Int = 22
/**
 * File-level counters shared by every decodeString call; stateB's parity picks the branch in the
 * reversal loop.
 */
private var stateA: Int = 0
private var stateB: Int = 1
private val seed: Int = 1474948557

// Decodes an encoded string: each char is shifted and transformed through a looked-up method,
// then the result is optionally rotated and reversed.
private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
    val state = DecodeState()
    var decoded = CharArray(length)
    state.index = 0
    // Nothing else in this loop body changes index, so the loop ends only through the step call
    // below.
    while (state.index < length) {
        stateB = (stateA + 63) % 128
        state.current = encoded[state.index]
        // The offset is added to the encoded char's code first; the reflected transform then
        // replaces that char, taking the seed as its second argument.
        decoded[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val ch = decoded[position]
        val key = seed
        val transformed: Char
        try {
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
            // When the keyed lookup yields null, a second lookup with a parameter list and a name
            // from decodeName supplies the method.
            if (transform == null) {
                val b: Byte = 1
                val b1 = (b - 1).toByte()
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    AndroidCharacter.getMirror('0').code + 20,
                    TextUtils.lastIndexOf("", '0', 0) + 1151,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41096).toChar(),
                    -107704919,
                    false,
                    decodeName(b.toInt(), b1, b1.toShort()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                )
            }
            // The null receiver makes this a static call; the result must be a Char or the cast
            // throws.
            transformed = (transform as Method).invoke(null, ch.code, key) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exception in InvocationTargetException; rethrowing
            // its cause surfaces the original error, or the caught one when there is no cause.
            throw e.cause ?: e
        }
        decoded[position] = transformed
        // the looked-up method steps the state's index
        try {
            var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
            if (step == null) {
                val b: Byte = 0
                val b1: Byte = b
                step = MediaBrowserCompat.CoroutineDebuggingKt(
                    ExpandableListView.getPackedPositionChild(0L) + 34,
                    2064 - TextUtils.getTrimmedLength(""),
                    (TextUtils.getTrimmedLength("") + 20751).toChar(),
                    -108810886,
                    false,
                    decodeName(b.toInt(), b1, b1.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        stateB = (stateA + 99) % 128
    }
    // Rotates left: for "abcde" with rotation 2, "ab" lands at indices 3–4 and "cde" at 0–2,
    // giving "cdeab"; a rotation above length makes arraycopy throw.
    if (rotation > 0) {
        stateA = (stateB + 113) % 128
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
    }
    // Reads from the already rotated chars and writes into a new array that replaces decoded at
    // the end.
    if (reverse) {
        stateA = (stateB + 83) % 128
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // stateB is not assigned inside this loop, so the parity test picks the same branch on
            // every pass.
            val counter = stateB + 15
            stateA = counter % 128
            if (counter % 2 != 0) {
                reversed[state.index] = decoded[length % state.index]
                try {
                    var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (step == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val b: Byte = 0
                        val b1: Byte = b
                        step = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 33,
                            2065 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 20750).toChar(),
                            -108810886,
                            false,
                            decodeName(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Mirrors the position, so index 0 takes the last char and index length - 1 takes
                // the first.
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (step == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val b: Byte = 0
                        val b1: Byte = b
                        step = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 32,
                            2064 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (20751 - KeyEvent.keyCodeFromString("")).toChar(),
                            -108810886,
                            false,
                            decodeName(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        decoded = reversed
    }
    return String(decoded)
}

// Builds the name used to look up a decoding method from the string table.
private fun decodeName(i: Int, b: Byte, s: Short): String {
    var value = 114 - i * 2
    val size = b * 2 + 1
    var position = s * 4 + 4
    val table: ByteArray? = stringTable
    val out = ByteArray(size)
    var index: Int
    if (table == null) {
        val previous = position
        position++
        value = -value + previous
        index = 0
    } else {
        index = 0
    }
    // Every call passes b = 0, so size is 1 and the loop returns after writing only the start
    // value, without reading the table.
    while (true) {
        val next = index + 1
        out[index] = value.toByte()
        if (next == size) {
            return String(out, Charsets.ISO_8859_1)
        }
        // Each further byte is the previous value minus the next table entry, truncated to a byte.
        val delta = table!![position]
        position++
        value = -delta + value
        index = next
    }
}
