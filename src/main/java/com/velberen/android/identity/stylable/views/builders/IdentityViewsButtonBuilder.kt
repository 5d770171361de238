/*
 * Collects optional button styling values and turns them into an IdentityViewsParamsButton,
 * filling each unset value from the supplied theme colors or a default resource, and adds a
 * text-case helper for labels. Title casing splits and rejoins words around strings that
 * decodeString builds at run time from encoded chars, the one-entry cipherTable and cipherKey.
 * Both of those are first passed through helper Methods obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively. decodeString keeps its pair
 * cursor and per-pair values in an ICustomTabsService instance and writes its result into a
 * one-element array owned by the caller, while buildMethodName derives helper names from
 * nameOffsets.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.R
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Every property starts as null, and null means "use the default", so a caller sets only what it
 * wants to change; buildButton reads the current values on each call, so one builder can produce
 * several parameter sets.
 */
class IdentityViewsButtonBuilder {
    /**
     * When left null, the icon falls back to the shared icon font resource rather than to a
     * per-button icon.
     */
    var iconResId: Int? = null
        set(value) {
            field = value
        }
    var elevation: Int? = null
        set(value) {
            field = value
        }
    var width: Int? = null
        set(value) {
            field = value
        }
    /**
     * A null type becomes Type.FILLED in buildButton.
     */
    var type: Type? = null
    var backgroundColor: Int? = null
    var pressedBackgroundColor: Int? = null
    var disabledBackgroundColor: Int? = null
    var textColor: Int? = null
    var disabledTextColor: Int? = null
    var pressedColor: Int? = null
    var disabledColor: Int? = null
    var borderColor: Int? = null
    /**
     * The icon fallback is the same resource as the text fallback, not the value of textColor, so
     * setting only textColor leaves icons on the default.
     */
    var iconColor: Int? = null
    /**
     * Like the background, the ripple falls back to colors.primaryColor, but setting
     * backgroundColor alone does not change the ripple.
     */
    var rippleColor: Int? = null
    var disabledBorderColor: Int? = null
    /**
     * A null textCase becomes TextCase.NONE, so labels keep their case unless a case is chosen.
     */
    var textCase: TextCase? = null

    // Unset values fall back to the theme colors or the default button resources.
    fun buildButton(colors: IdentityViewsParamsColors) = IdentityViewsParamsButton(
        this.backgroundColor ?: colors.primaryColor,
        this.pressedBackgroundColor ?: R.color.identity_button_pressed_background,
        this.disabledBackgroundColor ?: R.color.identity_button_disabled_background,
        this.iconResId ?: com.velberen.optimist.font.resources.R.font.icon_font,
        this.width ?: R.dimen.identity_button_width,
        this.textColor ?: R.color.identity_button_text,
        this.disabledTextColor ?: R.color.identity_button_disabled_text,
        this.elevation ?: R.dimen.identity_button_elevation,
        this.pressedColor ?: R.color.identity_button_pressed,
        this.disabledColor ?: R.color.identity_button_disabled,
        this.borderColor ?: R.color.identity_button_border,
        this.iconColor ?: R.color.identity_button_text,
        this.rippleColor ?: colors.primaryColor,
        this.disabledBorderColor ?: R.color.identity_button_disabled_border,
        this.type ?: Type.FILLED,
        this.textCase ?: TextCase.NONE
    )
}


/**
 * Empty, so buildMethodName can only return names of length one, which it does before it reads any
 * delta.
 */
private val nameOffsets = byteArrayOf()
/**
 * Masking with 7 gives 3, the start value used to name the pair helper.
 */
private const val nameSeed = 251
/**
 * Each entry is passed through a reflective helper before decodeString indexes into it, so
 * row-and-column indices must stay inside this single slot.
 */
private val cipherTable = charArrayOf('\ufa70')
/**
 * Converted by the same helper as the table, and its code then serves as the row width and the
 * modulus in decodeString.
 */
private val cipherKey = '\ucfcb'

/**
 * Upper and lower case use the device's default locale, so the same label can come out differently
 * on devices set to different languages.
 */
internal fun String.applyTextCase(textCase: TextCase): String {
    return when (textCase) {
        TextCase.NONE -> this
        TextCase.UPPER_CASE -> this.uppercase(Locale.getDefault())
        TextCase.LOWER_CASE -> this.lowercase(Locale.getDefault())
        // The when has no else branch, so it compiles only while it covers every TextCase value.
        TextCase.TITLE_CASE -> this.toTitleCase()
    }
}

@Suppress("DEPRECATION")
private fun String.toTitleCase(): String {
    // The length of a zero vector is 0, so the sign term is 0 and the decoded length below is 1.
    val zeroLength = PointF.length(0.0f, 0.0f)
    val delimiterOut = arrayOfNulls<Any>(1)
    decodeString(
        1 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1),
        (115 - View.MeasureSpec.getMode(0)).toByte(),
        charArrayOf('\u362d'),
        delimiterOut
    )
    // The delimiter is used as a literal string, and consecutive delimiters produce empty words,
    // which pass through unchanged.
    val words = this.split((delimiterOut[0] as String).intern())
    // capitalize changes only a lowercase first character and leaves the rest, so "hELLO" becomes
    // "HELLO".
    val capitalized = words.map { it.capitalize() }
    val separatorOut = arrayOfNulls<Any>(1)
    decodeString(
        1 - TextUtils.indexOf("", "", 0, 0),
        ((ViewConfiguration.getPressedStateDuration() shr 16) + 115).toByte(),
        charArrayOf('\u362d'),
        separatorOut
    )
    return capitalized.joinToString((separatorOut[0] as String).intern())
}

// Rethrows the underlying cause of a failed reflective call.
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        // Method.invoke reports a failure inside the called helper wrapped in another exception,
        // so the cause is rethrown to let callers see the helper's own error; a failure without a
        // cause, such as a failed cast, is rethrown as is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
@Suppress("DEPRECATION")
private fun decodeString(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
    // One state object per call holds the pair cursor and the per-pair fields, so concurrent calls
    // never share progress.
    val state = ICustomTabsService()
    val rawTable = cipherTable
    val table = CharArray(rawTable.size)
    for (index in rawTable.indices) {
        val args = arrayOf<Any?>(rawTable[index].code)
        table[index] = unwrapInvocation {
            // A lookup by number is tried first, and only when it yields null is the helper
            // resolved from the longer argument list with a built name.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                val first = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                // The drawing cache limit is far below 2^24, so the shift gives 0 and the second
                // argument is 1218, matching the key lookup below.
                val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218
                val marker = Color.argb(0, 0, 0, 0).toChar()
                val start: Byte = 0
                val count: Byte = start
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, marker, 1453215924, false,
                    buildMethodName(start.toInt(), count.toInt(), (count - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Char
        }
    }

    val keyArgs = arrayOf<Any?>(cipherKey.code)
    val key: Char = unwrapInvocation {
        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
        if (method == null) {
            val first = (Process.myPid() shr 22) + 41
            val second = 1218 - KeyEvent.keyCodeFromString("")
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume is positive, so the marker is char 0, as in the table
            // lookup, and the same helper id is requested.
            val marker = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val start: Byte = 0
            val count: Byte = start
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                first, second, marker, 1453215924, false,
                buildMethodName(start.toInt(), count.toInt(), (count - 1).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, *keyArgs) as Char
    }

    val result = CharArray(length)
    val end: Int
    // For an odd length the last char has no partner and is only shifted. Example: length 1 gives
    // end 0, so the pair loop is skipped and only result[0] is filled here.
    if (length % 2 != 0) {
        end = length - 1
        result[end] = (encoded[end].code - shift).toChar()
    } else {
        end = length
    }
    // The loop reads encoded[i + 1], so it runs only when at least one full pair exists, and
    // encoded must hold end chars.
    if (end > 1) {
        state.ICustomTabsCallbackStub = 0
        while (state.ICustomTabsCallbackStub < end) {
            state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
            state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
            // Two equal chars in a pair are each shifted back on their own, and no table lookup
            // takes place.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
            } else {
                val pairArgs = arrayOf<Any?>(
                    state, state, key.code, state, state, key.code,
                    state, state, key.code, state, state, key.code, state
                )
                val pairIndex: Int = unwrapInvocation {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                    if (method == null) {
                        val first = (ViewConfiguration.getTapTimeout() shr 16) + 23
                        val second = TextUtils.getOffsetAfter("", 0) + 1926
                        val marker = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4345).toChar()
                        val start = (nameSeed and 7).toByte()
                        val count = (start - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -1009003530, false,
                            buildMethodName(start.toInt(), count.toInt(), (count - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *pairArgs) as Int
                }
                // Only this case needs a second helper to compute the first index; the second
                // index comes straight from the row width.
                if (pairIndex == state.ICustomTabsService) {
                    val cellArgs = arrayOf<Any?>(
                        state, state, key.code, key.code, state, state,
                        key.code, key.code, state, key.code, state
                    )
                    val firstIndex: Int = unwrapInvocation {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                        if (method == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 68
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1150
                            val marker = (41096 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val start = nameOffsets.size.toByte()
                            val count = (start - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, -423821741, false,
                                buildMethodName(start.toInt(), count.toInt(), (count - 1).toByte().toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *cellArgs) as Int
                    }
                    val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                    result[state.ICustomTabsCallbackStub] = table[firstIndex]
                    result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                } else if (state.a == state.ArtificialStackFrames) {
                    // Steps a column back by one and wraps around: with a key code of 5, column 0
                    // becomes 4 and column 3 becomes 2; a key code of 0 would throw
                    // ArithmeticException.
                    state.ICustomTabsCallbackStubProxy =
                        (state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                    state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
                    val firstIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
                    val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                    result[state.ICustomTabsCallbackStub] = table[firstIndex]
                    result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                } else {
                    // In the remaining case the two column fields swap between the two rows.
                    val firstIndex = state.a * key.code + state.ICustomTabsService
                    val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsCallbackStubProxy
                    result[state.ICustomTabsCallbackStub] = table[firstIndex]
                    result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                }
            }
            // The cursor always advances by a whole pair, so a shifted odd tail at index end is
            // never overwritten.
            state.ICustomTabsCallbackStub += 2
        }
    }
    for (index in 0 until length) {
        // The XOR runs over every position, including the odd tail, after all pairs are placed.
        result[index] = (result[index].code xor 0x359a).toChar()
    }
    // Callers read out[0] and cast it to String.
    out[0] = String(result)
}

// Builds the name of a reflectively resolved helper from the offset table.
private fun buildMethodName(start: Int, count: Int, offset: Int): String {
    // The index starts at offset + 4 and is increased before each read, so the first delta used is
    // at offset + 5.
    var index = offset + 4
    // Example: count 0 gives size 1, so the loop returns after storing the first value (start * 2
    // + 113, which is 113 for start 0) and never reads deltas.
    val size = count * 3 + 1
    val deltas = nameOffsets
    var value = start * 2 + 113
    val bytes = ByteArray(size)
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        if (++position == size) {
            // Masking with 0xff maps stored bytes back to chars 0 to 255 rather than negative
            // codes.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later char adds the next delta to the previous value, so a name needs count * 3
        // deltas after the starting index.
        value += deltas[index]
    }
}
