/*
 * Holds the phone keypad view model and its nested keypad state types. The constructor takes
 * callbacks for selection changes, number changes, number-check failures and PIN sending, plus a
 * flow of accessibility state. It passes Unit and a PhoneKeypadState type to IntentionViewModel
 * and acts as a CoroutineScope on the main dispatcher combined with the exception handler.
 * EnabledState wraps a touch-exploration flag, and its getter, toString, hashCode and equals all
 * update counters in the companion object, which wrap modulo 128. toString builds a text prefix
 * with the companion's decode routine and passes it, with the flag, to BooleanStringBuilder.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.velberen.android.identity.challenge.internal.logic.BooleanStringBuilder
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.mvi.IntentionViewModel
import decoder.DecodeCursor
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import o.MediaBrowserCompat

/**
 * The constructor takes six collaborators besides the dispatcher provider, state handle and
 * exception handler, so the long-parameter-list warning is suppressed. Coroutines launched on this
 * scope run on the main dispatcher, and failures go to the same handler that the base class
 * receives.
 */
@Suppress("LongParameterList")
internal class PhoneKeypadViewModel(
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    coroutineExceptionHandler: CoroutineExceptionHandler,
    private val onSelectionChanged: (ChallengeViewModel.SelectionState) -> Unit,
    private val onNumberChanged: (String) -> Unit,
    private val onNumberCheckFailed: (NumberCheckFailedViewModel.NumberCheckFailureInvalidNumberFormat) -> Unit,
    private val sendPinRequest: suspend (String, MaskedNumber.MaskedPhoneNumber) -> Result<SendPinOnDemandResponse?>,
    private val accessibilityServiceState: Flow<Boolean>
) : IntentionViewModel<Unit, PhoneKeypadState>(
    savedStateHandle, Unit, coroutineExceptionHandler
), CoroutineScope by CoroutineScope(dispatcherProvider.main + coroutineExceptionHandler) {

    /**
     * The sealed base limits keypad states to the subclasses declared here, so a when over
     * KeypadState can be exhaustive.
     */
    sealed class KeypadState {

        /**
         * Holds whether touch exploration was on when the state was built. Equality and hashing
         * depend on that one flag.
         */
        class EnabledState(isTouchExplorationEnabled: Boolean) : KeypadState() {

            /**
             * The constructor argument is copied into a private field, so the public property
             * below can add its counter bookkeeping around each read.
             */
            private val enabled: Boolean = isTouchExplorationEnabled

            val isTouchExplorationEnabled: Boolean
                get() {
                    // Adds to the shared companion counters and wraps them with % 128. For
                    // example, with flowSeed at 1, the step is 124 and flowState becomes 124.
                    val step = flowSeed + 123
                    var next = step % 128
                    flowState = next
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    // The value is read before the second counter update, so that update does not
                    // change what is returned.
                    val value = enabled
                    next += 31
                    flowSeed = next % 128
                    return value
                }

            override fun toString(): String {
                // The slot order matters for BooleanStringBuilder: slot 0 holds the decoded prefix
                // as a StringBuilder and slot 1 holds the boxed flag.
                val args = arrayOfNulls<Any>(2)
                val rotation = 19 - KeyEvent.getModifierMetaStateMask().toByte()
                val encoded = charArrayOf()
                val length = 49 - TextUtils.lastIndexOf("", '0', 0, 0)
                val offset = Process.getGidForName("") + 254
                val decoded = arrayOfNulls<Any>(1)
                // decode writes its output into decoded[0] rather than returning it, so the cast
                // on the next line relies on that slot being filled with a String.
                decode(rotation, encoded, length, true, offset, decoded)
                val prefix = (decoded[0] as String).intern()
                args[0] = StringBuilder(prefix)
                args[1] = enabled
                // The two large constants are negatives of each other. The current time, truncated
                // to Int, is passed as the last argument, and the result is cast to String.
                val text = BooleanStringBuilder.build(
                    args,
                    -1783893810, 1783893810, System.currentTimeMillis().toInt()
                ) as String
                // The counter update comes after the text is built and does not change the
                // returned string.
                val step = flowState + 97
                flowSeed = step % 128
                return text
            }

            override fun hashCode(): Int {
                val step = flowState + 35
                flowSeed = step % 128
                // The hash depends only on the flag, matching equals, so equal states hash alike.
                // The counter updates around it do not change the result.
                val hash = enabled.hashCode()
                val next = flowState + 103
                flowSeed = next % 128
                return hash
            }

            override fun equals(other: Any?): Boolean {
                // An identity match returns true without comparing fields.
                if (this === other) {
                    val step = flowState + 77
                    flowSeed = step % 128
                    return true
                }
                if (other !is EnabledState) {
                    val step = flowState + 107
                    flowSeed = step % 128
                    return step % 2 == 0
                }
                // Compares only the wrapped flag, which is the single field that equality is based
                // on.
                if (enabled != other.enabled) {
                    val step = flowSeed + 89
                    flowState = step % 128
                    return step % 2 != 0
                }
                return true
            }

            companion object {
                /**
                 * The byte table is read by decodeName when it builds a lookup name.
                 */
                private val stateNameBytes = byteArrayOf()
                private const val NAME_BASE = 209
                /**
                 * reverseState and reverseSeed are used only by the reverse branch of decode.
                 * flowState and flowSeed are shared by every EnabledState instance.
                 */
                private var reverseState = 0
                private var reverseSeed = 1
                private var flowState = 0
                private var flowSeed = 1
                /**
                 * Passed as the second argument to the per-character transform on every call to
                 * decode.
                 */
                private var cipherKey = 1474948567

                // Shifts, transforms through reflectively resolved helpers, rotates and optionally reverses the characters.
                private fun decode(
                    rotation: Int,
                    encoded: CharArray,
                    length: Int,
                    reverse: Boolean,
                    offset: Int,
                    result: Array<Any?>
                ) {
                    // The cursor carries the loop index, the current character and the rotation.
                    // The reflectively invoked advance method receives it and moves it forward.
                    val cursor = DecodeCursor()
                    var chars = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        cursor.current = encoded[cursor.index]
                        // The first stage adds offset to each character code. For example, with
                        // offset 3, code 65 becomes 68.
                        chars[cursor.index] = (offset + cursor.current.code).toChar()
                        val position = cursor.index
                        val value = chars[position]
                        val key = cipherKey
                        try {
                            // The transform is looked up by a numeric id. Only when that lookup
                            // returns null does the second call, with extra arguments and an (int,
                            // int) signature, supply the Method.
                            var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                            if (transform == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val seed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 67
                                val slot = Drawable.resolveOpacity(0, 0) + 1150
                                val elapsed = SystemClock.elapsedRealtime()
                                val tag = (41097 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                                    seed, slot, tag, -107704919, false,
                                    decodeName(first.toInt(), second, second),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            // The transform is a static method invoked with the shifted code and
                            // cipherKey, and its Char result replaces the character in place.
                            chars[position] = (transform as Method).invoke(null, value.code, key) as Char
                        } catch (e: Throwable) {
                            // Exceptions from Method.invoke arrive wrapped, so the cause is
                            // rethrown when there is one, and the original exception otherwise.
                            throw e.cause ?: e
                        }
                        try {
                            // The main loop has no increment of its own. It relies on this invoked
                            // method changing cursor.index, using the same lookup-then-fallback
                            // pattern with an (Object, Object) signature.
                            var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (advance == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val seed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33
                                val slot = TextUtils.indexOf("", '0') + 2065
                                val tag = (20751 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                    seed, slot, tag, -108810886, false,
                                    decodeName(first.toInt(), second, (second + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // A positive rotation rotates the characters left. For example, with length 5
                    // and rotation 2, "abcde" becomes "cdeab". The rotation must not exceed
                    // length, or arraycopy throws.
                    if (rotation > 0) {
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        // The first rotation copy moves the leading rotation characters from the
                        // snapshot to the end of chars.
                        System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                        // The second rotation copy moves the remaining characters to the front.
                        // Both copies read from the snapshot, so neither overwrites the other's
                        // source.
                        System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                    }
                    if (reverse) {
                        // The reverse counters advance here, and the parity of the sum chooses
                        // where the reverse loop starts.
                        val step = reverseSeed + 81
                        reverseState = step % 128
                        val reversed: CharArray
                        if (step % 2 != 0) {
                            reversed = CharArray(length)
                            cursor.index = 1
                        } else {
                            reversed = CharArray(length)
                            cursor.index = 0
                        }
                        // Like the main loop, this loop advances cursor.index only through the
                        // reflectively invoked method.
                        while (cursor.index < length) {
                            // Mirrors the array. For example, with length 4, index 0 takes
                            // chars[3] and index 3 takes chars[0].
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            try {
                                var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (advance == null) {
                                    val seed = 32 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val slot = 2064 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val tag = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 20750).toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                        seed, slot, tag, -108810886, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // The reverse counters are updated again after the loop, before the
                        // reversed array replaces chars.
                        val next = reverseState + 87
                        reverseSeed = next % 128
                        chars = reversed
                    }
                    // The result is returned through the caller's array slot, and the String is
                    // built from the final chars.
                    result[0] = String(chars)
                }

                // Builds a reflection lookup name from the byte table.
                private fun decodeName(length: Int, start: Byte, shift: Byte): String {
                    // The start value sets the first table position and shift sets the first byte
                    // value. For example, start 0 and shift 1 give position 3 and value 114.
                    var position = 3 - start * 3
                    // The output has length * 4 + 1 bytes. Every caller here passes 0, so the
                    // output is one byte.
                    val last = length * 4
                    var value = shift * 2 + 112
                    val table = stateNameBytes
                    val out = ByteArray(last + 1)
                    var index: Int
                    if (table == null) {
                        value = position + value
                        index = 0
                    } else {
                        index = 0
                    }
                    // The loop writes the running value, stops once the last index is written, and
                    // otherwise adds the next table byte. With last at 0 it returns after the
                    // first write, before it reads the table.
                    while (true) {
                        position++
                        out[index] = value.toByte()
                        if (index == last) {
                            // Decoding as ISO-8859-1 maps each byte to one character, so the
                            // string length equals the number of bytes written.
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value += table[position]
                    }
                }
            }
        }

    }

    companion object {
        private val nameBytes = byteArrayOf()
    }

}
