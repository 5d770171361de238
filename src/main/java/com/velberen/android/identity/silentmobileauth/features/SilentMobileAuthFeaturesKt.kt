/*
 * Turns a feature's JSON into a SilentMobileAuthConfig and wraps parsers as CustomFeature values.
 * configFrom reads one nested object and then up to eight fields from it, and each key comes at
 * runtime from decryptChars applied to an integer seed. decryptChars makes two passes over a
 * shared RemoteActionCompatParcelizer state. It gets a reflected Method from
 * MediaBrowserCompat.CoroutineDebuggingKt and calls stepDecoder after each character to move that
 * state on.
 */
package com.velberen.android.identity.silentmobileauth.features

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.featureregistry.CustomFeature
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.json.JSONObject

private const val STRING_KEY = 9167992935386958036L

private val nameTable = byteArrayOf()

/**
 * Built once, so every configParser call returns this same lambda instance.
 */
private val configParserInstance: (JSONObject?) -> SilentMobileAuthConfig = { json -> configFrom(json) }

/**
 * Factory function for creating a custom feature.
 */
fun <T> silentFeature(
    name: String,
    defaultValue: T,
    transform: (JSONObject?) -> T
): CustomFeature<T> = CustomFeature(name, defaultValue, transform) { newValue: T ->
    listOf(FeatureStatus(name, newValue != null))
}

fun configParser(): (JSONObject?) -> SilentMobileAuthConfig = configParserInstance

/**
 * Parses the Silent Mobile Auth configuration from a JSONObject.
 * @param json The feature's JSON, or null.
 * @return A SilentMobileAuthConfig object; all defaults when no JSON is given.
 */
fun configFrom(json: JSONObject?): SilentMobileAuthConfig {
    // A null json gives a null sma and so the defaults. A non-null json without this key makes
    // getJSONObject throw JSONException instead of falling back.
    val sma = json?.getJSONObject(
        (36587 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).decryptChars().intern()
    )
    if (sma != null) {
        // Each optional int falls back to its own literal when the key is absent, for example 8000
        // here and 30000 for baseNoExtensionDelaySec.
        val keepAliveSec = sma.optIntOrNull(
            ((ViewConfiguration.getScrollBarSize() shr 8) + 24337).decryptChars().intern()
        ) ?: 8000
        // optBoolean yields false both when the key is missing and when its value cannot be read
        // as a boolean.
        val enableAppForeground = sma.optBoolean(
            (43093 - Gravity.getAbsoluteGravity(0, 0)).decryptChars().intern(), false
        )
        val frFetchRetrySec = sma.optIntOrNull(
            (61253 - signOf(TypedValue.complexToFloat(0))).decryptChars().intern()
        ) ?: 0
        val baseNoExtensionDelaySec = sma.optIntOrNull(
            (signOf(Process.getElapsedCpuTime()) + 40276).decryptChars().intern()
        ) ?: 30000
        val baseLookBackWindowSec = sma.optIntOrNull(
            (KeyEvent.keyCodeFromString("") + 37589).decryptChars().intern()
        ) ?: 4000
        val baseRegenerateSec = sma.optIntOrNull(
            (36307 - TextUtils.getTrimmedLength("")).decryptChars().intern()
        ) ?: 6000
        val batchUpdateSec = sma.optIntOrNull(
            (35393 - (ViewConfiguration.getLongPressTimeout() shr 16)).decryptChars().intern()
        ) ?: 6000
        val maxTotalDurationSec = sma.optIntOrNull(
            (View.resolveSize(0, 0) + 15773).decryptChars().intern()
        ) ?: 6000

        // Arguments are positional, so their order must match the constructor's parameter order.
        return SilentMobileAuthConfig(
            keepAliveSec,
            enableAppForeground,
            frFetchRetrySec,
            baseNoExtensionDelaySec,
            baseLookBackWindowSec,
            baseRegenerateSec,
            batchUpdateSec,
            maxTotalDurationSec
        )
    }
    return SilentMobileAuthConfig()
}

/**
 * Only absence gives null. A present key whose value getInt cannot turn into an int, JSON null
 * included, throws instead.
 */
private fun JSONObject.optIntOrNull(key: String): Int? {
    return if (has(key)) getInt(key) else null
}

/**
 * Decodes an obfuscated string constant, seeded by this value.
 */
private fun Int.decryptChars(chars: CharArray = charArrayOf()): String {
    // One state object is shared by the reflected call and by stepDecoder for the whole decode,
    // starting from the seed in this.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = this
    val length = chars.size
    val decoded = LongArray(length)
    state.a = 0
    // Neither loop increments anything itself. Each one ends only through the state changes made
    // inside stepDecoder.
    while (state.a < chars.size) {
        val index = state.a
        val c = chars[state.a]
        val value = try {
            // If the single-argument lookup yields null, the seven-argument overload is called to
            // get the Method.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    37 - signOf(PointF.length(0.0f, 0.0f)),
                    signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 283,
                    View.combineMeasuredStates(0, 0).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Throws the cause when there is one, so a failure inside the invoked method surfaces
            // as itself and not wrapped by reflection.
            throw e.cause ?: e
        }
        // The same mask is applied to every character.
        decoded[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
        stepDecoder(
            state,
            TextUtils.indexOf("", "", 0, 0) + 21,
            (Process.myPid() shr 22) + 660,
            (23601 - signOf(AudioTrack.getMinVolume())).toChar()
        )
    }
    val result = CharArray(length)
    // The position is reset so the second pass walks the decoded values from the start.
    state.a = 0
    while (state.a < chars.size) {
        // toInt().toChar() keeps only the low 16 bits of each decoded Long.
        result[state.a] = decoded[state.a].toInt().toChar()
        stepDecoder(
            state,
            21 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            TextUtils.lastIndexOf("", '0', 0, 0) + 661,
            (TextUtils.indexOf("", "", 0, 0) + 23601).toChar()
        )
    }
    return String(result)
}

// Advances the decoder state to the next character.
private fun stepDecoder(state: RemoteActionCompatParcelizer, first: Int, second: Int, tag: Char) {
    try {
        // This uses the same lookup-then-build pattern as decryptChars, with different identifiers
        // and two Object parameters.
        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
        if (method == null) {
            val zero: Byte = 0
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                first,
                second,
                tag,
                -930504990,
                false,
                decodeName(zero, zero.toInt(), zero),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds a lookup name from the name table.
private fun decodeName(start: Byte, count: Int, offset: Byte): String {
    // The read index starts at offset*4+4, and each output byte after the first adds the next
    // table byte to a running sum that starts at start*4+100.
    var index = offset * 4 + 4
    val table = nameTable
    val last = count * 4
    var value = start * 4 + 100
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        // With count 0, last is 0, so one byte is written and the function returns before the
        // table is ever indexed.
        if (position == last) {
            // Bytes are masked with 0xff so each one maps to a char from 0 to 255 instead of a
            // negative value.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value += table[index]
        index++
    }
}

/**
 * This returns 1, 0 or -1. NaN fails both comparisons and gives -1, and signOf(0.0f) gives 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
