/*
 * Tracks whether every given EditText holds non-blank text and reports that state through two
 * callbacks. The constructor computes the initial state, attaches one shared listener to every
 * field, and fires the matching callback at once. After that, each text change rechecks all
 * fields, logs the result at verbose level, and fires a callback only when the state flips. The
 * companion's decode and methodName helpers build the log message strings at runtime through
 * reflectively invoked Method objects.
 */
package com.velberen.android.identity.signin.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import o.DecodeState
import o.MediaBrowserCompat
import java.lang.reflect.Method

internal class EmptyInputFieldsTextWatcher(
    private val editTexts: List<EditText>,
    logger: IdentityLogger,
    private val onAllFilled: () -> Unit,
    private val onNotAllFilled: () -> Unit,
) {

    private val logger: ClassLogger = logger.classLogger(EmptyInputFieldsTextWatcher::class)
    /**
     * Property initializers and init blocks run in declaration order, so this value is already
     * computed when notifyFillState runs in init.
     */
    private var allFilled: Boolean = areAllFieldsFilled()

    /**
     * One listener instance is shared by every field; it rechecks all fields rather than only the
     * one that changed.
     */
    private val textChangeListener = TextChangeListener { text ->
        onTextChanged(this@EmptyInputFieldsTextWatcher, text)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val CHAR_KEY = 1474948447

        /**
         * Decodes an obfuscated string, using reflectively looked-up helpers for each character.
         */
        private fun decode(shift: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // The loop body never increments state.index itself; progress depends on the second
            // reflective call, which receives state as both arguments.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each char is first shifted by offset before the per-character transform; for
                // example, offset 99 turns code 1 into 100.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val transformed = try {
                    // When the single-argument call returns null, the seven-argument call supplies
                    // the Method, which is then invoked statically with the char code and
                    // CHAR_KEY.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            67 - Process.getGidForName(""),
                            1149 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (41096 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -107704919,
                            false,
                            methodName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, c.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 33,
                            2065 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (20751 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            -108810886,
                            false,
                            methodName(zero, minusOne, -minusOne),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive shift rotates the array left by shift positions: with length 5 and shift
            // 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the state helper is again
            // invoked once per position.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTouchSlop() shr 8) + 33,
                                ExpandableListView.getPackedPositionGroup(0L) + 2064,
                                (-16756465 - Color.rgb(0, 0, 0)).toChar(),
                                -108810886,
                                false,
                                methodName(zero, minusOne, -minusOne),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Builds the name of a reflectively looked-up helper from [NAME_BYTES].
         */
        private fun methodName(start: Byte, position: Byte, seed: Int): String {
            // With start 0, end is 0, so the loop returns after its first pass with a
            // one-character name derived from seed * 2 + 112, never reading NAME_BYTES.
            val end = start * 3
            var index = position + 4
            var value = seed * 2 + 112
            val source = NAME_BYTES
            val bytes = ByteArray(end + 1)
            var i = 0
            while (true) {
                // For longer names, index starts at position + 4 and is incremented before each
                // read; each later byte subtracts that NAME_BYTES entry from the running value.
                index++
                bytes[i] = value.toByte()
                if (i == end) {
                    // Masking with 0xFF maps negative bytes to chars 128..255 instead of
                    // sign-extended codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                i++
                value = -source[index] + value
            }
        }
    }

    init {
        // Listeners are added here and not removed in this class, so each field keeps a reference
        // to this watcher.
        editTexts.forEach { it.addTextChangedListener(textChangeListener) }
        // A callback fires once at construction, before any edit, so the caller's UI starts
        // matching the fields' current text.
        notifyFillState()
    }

    /**
     * Returns true if none of the fields is blank
     */
    private fun areAllFieldsFilled(): Boolean {
        // Whitespace-only text counts as empty; an empty editTexts list yields true, so
        // onAllFilled fires.
        return editTexts.none { editText: EditText ->
                editText.text.isBlank()
            }
    }

    /**
     * Runs for every edit in any field; the text argument only feeds the log call, while the fill
     * state is recomputed across all fields.
     */
    private fun onTextChanged(watcher: EmptyInputFieldsTextWatcher, text: String?) {
        val filledChanged = watcher.areAllFieldsFilled()
        val previous = watcher.allFilled
        watcher.logger.verbose(
            decode(
                40 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                charArrayOf(),
                TextUtils.indexOf("", "", 0) + 40,
                false,
                TextUtils.getOffsetBefore("", 0) + 99,
            ).intern(),
            text,
            filledChanged,
        )

        // Callbacks fire only on a transition, so typing more characters into an already filled
        // form triggers nothing.
        if (previous != filledChanged) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            watcher.logger.verbose(
                decode(
                    17 - ImageFormat.getBitsPerPixel(0),
                    charArrayOf(),
                    AndroidCharacter.getMirror('0').code - 3,
                    true,
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 111,
                ).intern(),
                filledChanged,
            )
            // allFilled is updated before notifyFillState, which reads it to pick the callback.
            watcher.allFilled = filledChanged
            watcher.notifyFillState()
        }
        watcher.areAllFieldsFilled()
    }

    private fun notifyFillState() {
        if (allFilled) {
            onAllFilled()
        } else {
            onNotAllFilled()
        }
    }
}
