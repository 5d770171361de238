/*
 * Turns a completed network response into an AppAuthResponse. A successful response body is handed
 * to the injected JsonAdapter. Any other response becomes an Unexpected failure whose exception
 * message joins two decoded text pieces with the status code and the body. The text pieces come
 * from decodeChars, which runs a 16-round transform on two-character blocks. Each round step is a
 * Method obtained through MethodResolver and invoked reflectively, with key characters held in
 * file-level fields. decodeString builds the name arguments for those lookups from encodedBytes.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import java.lang.reflect.Method
import runtime.IndexHolder
import runtime.MethodResolver

/**
 * Passes ResponseDeserializer a lambda that binds this adapter, so each completed response is
 * converted by toAppAuthResponse.
 */
internal class AppAuthResponseDeserializer(adapter: JsonAdapter<AppAuthResponse>) : ResponseDeserializer<AppAuthResponse>(
    { toAppAuthResponse(it, adapter) }
)

/**
 * Retrieves an AppAuthResponse object based on the response from the server
 */
private fun toAppAuthResponse(complete: SimpleResponse.Complete, adapter: JsonAdapter<AppAuthResponse>): AppAuthResponse {
    // The body may be null. It is force-unwrapped only on the success path; on failure, Kotlin
    // string concatenation writes a null body as the text null.
    val json = complete.response.body
    val status = complete.response.code
    val isSuccess =
        complete.isSuccessful
    return when {
        // Parsing errors thrown by the adapter propagate to the caller instead of becoming a
        // Failure.
        isSuccess -> adapter.fromJson(json!!)
        else -> AppAuthResponse.Failure.Unexpected(
            Exception(decodeChars(
                37 - (ViewConfiguration.getLongPressTimeout() shr 16),
                charArrayOf()
            ).intern() + status + decodeChars(8 + KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf())
            .intern() + json)
        )
    }
}

private var cursorA =
    0

private var cursorB =
    1

private const val encodedLength = 164

private val encodedBytes = byteArrayOf()

/**
 * Round keys for decodeChars. keyCharA and keyCharC are xored with a 64-bit constant before use,
 * and only the low 16 bits survive the toChar conversion. keyCharB and keyCharD are passed
 * unchanged to the reflective step.
 */
private var keyCharA: Char =
    '\uc7ee'

private var keyCharB: Char =
    '\u3ced'

private var keyCharC: Char =
    '\u34b9'

private var keyCharD: Char =
    '\uecb5'

/**
 * Decodes encoded two characters at a time and returns the first length characters. encoded must
 * have an even size, because each pass reads holder.value and holder.value + 1.
 */
private fun decodeChars(length: Int, encoded: CharArray): String {
    val modulus = 2
    fun index(i: Int): Int {
        return i % modulus
    }

    index(2)
    val holder = IndexHolder()
    val decoded = CharArray(encoded.size)
    holder.value = 0
    val block = CharArray(2)
    // Only the reflective call at the end of each pass receives holder, so the loop ends only when
    // that call advances holder.value.
    while (holder.value < encoded.size) {
        cursorB = (cursorA + 35) % 128
        index(cursorB)
        block[0] = encoded.get(holder.value)
        block[1] = encoded.get(holder.value + 1)
        // sum starts at 58224 and drops by 40503 per round: 17721 after the first round and -22782
        // after the second. It is used only in the additions of the mixing steps.
        var sum = 58224
        var round = 0
        while (round < 16) {
            cursorB = (cursorA + 25) % 128
            index(cursorB)
            val right = block[1]
            val left = block[0]
            // Mixes the left half with sum and a left-shifted copy of itself. The right half is
            // then replaced using the old right half, this mix, left ushr 5 and keyCharD.
            val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (keyCharC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            val keyRight = keyCharD
            val newRight = try {
                // The Method comes from MethodResolver.cached for this key, or from
                // MethodResolver.resolve when cached returns null. Both half-steps of a round use
                // the same key and four Int parameter types.
                val method = MethodResolver.cached(-20413153) ?: MethodResolver.resolve(
                    35 + (View.combineMeasuredStates(0, 0)),
                    695 - TypedValue.complexToFloat(0)
                        .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    (10528 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    436327759,
                    false,
                    decodeString(-1, 0, 0),
                    arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
                (method as Method).invoke(
                    null,
                    right.code,
                    mixedLeft,
                    shiftedLeft,
                    keyRight.code
                ) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the callee in
                // InvocationTargetException, so the cause is rethrown to surface the callee's own
                // exception.
                throw e.cause ?: e
            }
            block[1] = newRight
            // The second half-step must use newRight, which is already stored in block[1], so the
            // two half-updates have to run in this order.
            val currentLeft = block[0]
            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (keyCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedRight = newRight.code ushr 5
            val keyLeft = keyCharB
            block[0] = try {
                val method = MethodResolver.cached(-20413153) ?: MethodResolver.resolve(
                    35 + (Gravity.getAbsoluteGravity(0, 0)),
                    695 - (Color.alpha(0)),
                    (ViewConfiguration.getZoomControlsTimeout())
                        .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }
                        .let { (10529 - it).toChar() },
                    436327759,
                    false,
                    decodeString(-1, 0, 0),
                    arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
                (method as Method).invoke(
                    null,
                    currentLeft.code,
                    mixedRight,
                    shiftedRight,
                    keyLeft.code
                ) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
            round++
        }
        // After 16 rounds, the transformed pair is written to the same positions it was read from.
        decoded[holder.value] = block[0]
        decoded[holder.value + 1] = block[1]
        try {
            val method = MethodResolver.cached(180711233) ?: MethodResolver.resolve(
                25 + ("".let { TextUtils.getTrimmedLength(it) }),
                1809 + (ViewConfiguration.getWindowTouchSlop() shr 8),
                (SystemClock.elapsedRealtimeNanos()
                    .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1).toChar(),
                -301187311,
                false,
                decodeString(-1, 0, 1),
                arrayOf(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // String(decoded, 0, length) throws if length is negative or greater than decoded.size.
    var result = ""
        .plus(String(decoded, 0, length))
    return result
}

/**
 * Builds a String of 1 - 4 * count ISO-8859-1 bytes, so count must be zero or negative. The first
 * byte is seed + 98, and each further byte subtracts the next encodedBytes entry, read from offset
 * + 5 onward, from the previous value. With count 0, one byte is produced and encodedBytes is
 * never read.
 */
private fun decodeString(offset: Byte, count: Short, seed: Byte): String {
    var value = seed + 98
    val source: ByteArray? = encodedBytes
    var position = offset + 4
    val size = 1 + (-(count * 4))
    val bytes = ByteArray(size)
    val last = 0 + (-(count * 4))
    var written = 0
    if (source == null) {
        written = 0
        value = -position + value
    }
    while (true) {
        bytes[written] = value.toByte()
        position++
        if (written == last) {
            break
        }
        value = (value + (-(source!![position])))
        written++
    }
    return String(bytes, Charsets.ISO_8859_1)
}
