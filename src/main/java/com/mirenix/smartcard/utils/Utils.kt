/*
 * Builds NDEF text messages that carry a card-read nonce, plus small helpers for byte, string and
 * status-word conversion. createNonceNdefMessage maps the read parameters to two indicator values
 * and passes them to createNonceNdefTextMessage, which appends the indicators, the current time
 * and the update MAC to the nonce and wraps the result through createTextMessage and
 * getTextRecord. The language code and text charset used for the record come from decode, which
 * relies on reflective lookups. buildName supplies one of the names those lookups use.
 */
package com.mirenix.smartcard.utils

import android.media.AudioTrack
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.mirenix.BuildConfig
import com.mirenix.model.AirKeyCardReadParameters
import com.mirenix.smartcard.gp.SW
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset

private val decodeKey = -6834357919343086245L
/**
 * Byte source that buildName reads from once it needs more than its first output byte.
 */
private val nameBytes = byteArrayOf()

/**
 * Formats each byte, uppercases it and joins the pieces with no separator.
 */
fun toHex(b: ByteArray): String = b.joinToString(separator = ""){ String.format("", it).uppercase() }
/**
 * Big-endian: bits 8–15 come first, then bits 0–7, and higher bits are dropped, so 0x1234 gives
 * [0x12, 0x34].
 */
fun shortToBytes(value: Int): ByteArray = byteArrayOf(
    (value shr 8).toByte(),
    value.toByte()
)
/**
 * Each two-character chunk is parsed as base 16, so "0aFF" gives [0x0A, 0xFF]; an empty string
 * gives an empty array.
 */
fun hexToBytes(str: String): ByteArray {
    // An odd length would leave a one-character final chunk, so it is rejected with
    // IllegalArgumentException.
    require(str.length and 1 == 0) { "Found odd number of characters in '$str'" }
    return str.chunked(2).map { hexValue -> hexValue.toInt(16).toByte() }.toByteArray()
}

fun describeStatusWord(sw: Int): String {
    val status = SW.fromValue(sw)
    // Pairs the formatted code with whatever SW.fromValue resolved for it.
    return "${String.format("", sw)} : $status"
}

private fun currentTime(): Long = System.currentTimeMillis()

/**
 * The text charset is not fixed here; decode supplies its name at run time.
 */
private fun getTextRecord(language: String, text: String, id: ByteArray): NdefRecord {
    val utf8 = Charset.forName("US-ASCII")
    val decoded = arrayOfNulls<Any>(1)
    decode(AndroidCharacter.getMirror('0').code + 11111, charArrayOf(), decoded)
    // intern() returns the canonical instance of the decoded name before the charset lookup.
    val textCharset = Charset.forName((decoded[0] as String).intern())
    try {
        val langBytes = language.toByteArray(utf8)
        val textBytes = text.toByteArray(textCharset)
        // Status byte carries the language code length in its low six bits
        val recordPayload: ByteArray = byteArrayOf((langBytes.size and 0x3f).toByte()) + langBytes + textBytes
        // A record with the well-known type and RTD_TEXT; id is passed through unchanged.
        return NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, id, recordPayload)
    } catch (e: UnsupportedEncodingException) {
        throw AssertionError(e)
    }
}

/**
 * Wraps content in a single text record with an empty id, using a language code obtained from
 * decode.
 */
private fun createTextMessage(content: String): NdefMessage {
    val decoded = arrayOfNulls<Any>(1)
    decode(47698 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf('\ube3e', '\u0466'), decoded)
    val record = getTextRecord((decoded[0] as String).intern(), content, ByteArray(0))
    return NdefMessage(record)
}

/**
 * Field order matters to whoever parses it: nonce, session indicators, control indicators, 8-byte
 * time, then MAC.
 */
private fun createNonceNdefTextMessage(nonce: String, sessionIndicators: Short, controlIndicators: Short, updateMac: ByteArray): NdefMessage {

    // Eight bytes hold one Long; ByteBuffer defaults to big-endian, so the most significant time
    // byte comes first.
    val timeBuffer = ByteBuffer.allocate(8)
    val time = currentTime()

    var nonceResult = nonce
    nonceResult += String.format("", sessionIndicators)
    nonceResult += String.format("", controlIndicators)
    nonceResult += toHex(timeBuffer.putLong(time).array())
    nonceResult += toHex(updateMac)
    // The whole body is uppercased, including the caller's nonce text.
    val nonceBody = nonceResult.uppercase()

    // Logging of each field happens only when this build flag is set; the message itself is
    // unaffected.
    if (BuildConfig.DEBUG_COPY) {
        LogInstrumentation.d("Utils.kt", "createNonceNdefTextMessage()")
        LogInstrumentation.d("Utils.kt", "sessionIndicators= '$sessionIndicators' - '${String.format("", sessionIndicators)}'")
        LogInstrumentation.d("Utils.kt", "controlIndicators= '$controlIndicators' - '${String.format("", controlIndicators)}'")
        LogInstrumentation.d("Utils.kt", "time= $time, time= '${toHex(ByteBuffer.allocate(8).putLong(time).array())}'")
        LogInstrumentation.d("Utils.kt", "updateMac= '${toHex(updateMac)}'")
        LogInstrumentation.d("Utils.kt", "nonce body= '$nonceBody'")
    }
    
    return createTextMessage(nonceBody)
}

fun createNonceNdefMessage(airKeyCardReadParameters: AirKeyCardReadParameters, testContext: Boolean): NdefMessage {
    val nonce = airKeyCardReadParameters.nonce
    // Test contexts are marked with 10, all others with 5.
    val sessionIndicators: Short = if (testContext) 10 else 5
    // The when is exhaustive over the three payload configs, so adding one requires a new branch
    // here.
    val controlIndicators: Short = when (airKeyCardReadParameters.airKeyPayloadConfig) {
        AirKeyCardReadParameters.AirKeyPayloadConfig.NO_UPDATE -> 0
        AirKeyCardReadParameters.AirKeyPayloadConfig.SET_TEXT -> 10
        AirKeyCardReadParameters.AirKeyPayloadConfig.SET_URI -> 5
    }
    val updateMac = airKeyCardReadParameters.updateMac
    // nonce!! throws NullPointerException when the parameters carry no nonce.
    return createNonceNdefTextMessage(nonce!!, sessionIndicators, controlIndicators, updateMac)
}

// Decodes an obfuscated string into out[0]; the per-character transform and the index step are resolved reflectively.
private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
    // The state object carries the key and the loop index a shared with the reflective calls.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = key
    val length = chars.size
    val values = LongArray(length)
    state.a = 0
    // This loop body never increments state.a itself, so the loop ends only if the reflective step
    // call advances it.
    while (state.a < chars.size) {
        val index = state.a
        val c = chars[state.a]
        val value = try {
            // The cached method is tried first; on null a fuller lookup with an explicit parameter
            // signature is made.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(37 - View.getDefaultSize(0, 0),
                    TextUtils.indexOf("", "", 0) + 283, (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    871061962, false, "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the original exception.
            throw e.cause ?: e
        }
        values[index] = value xor (decodeKey xor 0x63ac783c8156cb00L)
        try {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(zoomControlsTimeout.compareTo(0L) + 20,
                    661 - zoomControlsTimeout1.compareTo(0L),
                    (23601 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                    -930504990, false, buildName(0, 0, 0), arrayOf(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = CharArray(length)
    state.a = 0
    while (state.a < chars.size) {
        // Only the low 16 bits of each masked value survive as the output character.
        result[state.a] = values[state.a].toInt().toChar()
        try {
            val maxVolume = AudioTrack.getMaxVolume()
            val minVolume = AudioTrack.getMinVolume()
            val complexFloat = TypedValue.complexToFloat(0)
            val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    22 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    660 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    (23601 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar(),
                    -930504990, false, buildName(0, 0, 0), arrayOf(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(result)
}

// Builds a reflective lookup name from nameBytes, one byte per step.
private fun buildName(b: Byte, i: Int, i1: Int): String {
    val source = nameBytes
    var value = b * 2 + 100
    val doubled = i1 * 2
    var position = 4 - i * 2
    // The output length is 1 - 2*i1, so larger outputs require a negative i1.
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        val next = source[position]
        position++
        value += -next
    }
}
