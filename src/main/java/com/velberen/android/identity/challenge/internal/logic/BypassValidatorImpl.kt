/*
 * Checks a challenge bypass with the server. BypassValidatorImpl exposes a suspend lambda that
 * logs a message, gets the current ChallengeSession from the provider and passes it to
 * OneTimePinRemote.validateBypass, then converts the response into a Result. The logged text is
 * built at run time by decode. decode calls two static methods found by reflection through
 * stepMethod and transformMethod, and methodName supplies their names.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.network.internal.ValidateBypassResponse
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.networking.internal.toResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import o.DecoderState
import o.MediaBrowserCompat

private val NAME_BYTES = byteArrayOf()
/**
 * Passed as the second int argument, together with each char code, to the reflected transform
 * method.
 */
private const val CHAR_KEY = 1474948579

internal class BypassValidatorImpl(
    private val remote: OneTimePinRemote,
    private val sessionProvider: suspend () -> ChallengeSession,
    logger: IdentityLogger
) {

    private val logger: ClassLogger = logger.classLogger(BypassValidatorImpl::class)

    /**
     * Each call fetches the session again from sessionProvider, so no session is kept between
     * calls. The remote response becomes a Result through toResult.
     */
    val bypassFunction: suspend () -> Result<ValidateBypassResponse> = {
        this.logger.debug(
            decode(
                TextUtils.getTrimmedLength("") + 15,
                charArrayOf(),
                20 - View.combineMeasuredStates(0, 0),
                true,
                270 - TextUtils.getCapsMode("", 0, 0)
            ).intern()
        )
        sessionProvider()
            .let { remote.validateBypass(it) }
            .toResult()
    }
}

// Decodes an encoded string literal: shifts each char, applies the key transform, then rotates and reverses.
private fun decode(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
    val state = DecoderState()
    var chars = CharArray(length)
    state.index = 0
    try {
        // The loop never changes state.index itself, so it only moves forward through the
        // reflected step call at the end of each pass.
        while (state.index < length) {
            state.current = encoded[state.index]
            // The offset is added before the key transform, and the Char that the transform
            // returns replaces the shifted value in place.
            chars[state.index] = (offset + state.current.code).toChar()
            val at = state.index
            chars[at] = transformMethod().invoke(null, chars[at].code, CHAR_KEY) as Char
            stepMethod().invoke(null, state, state)
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // The copy is needed because the source and target ranges overlap.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so "cdeab" ends as "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                stepMethod().invoke(null, state, state)
            }
            chars = reversed
        }
    } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
        // surfaces the underlying exception.
        throw e.cause ?: e
    }
    return String(chars)
}

// Looks up the method that advances the decoder state.
private fun stepMethod(): Method {
    // The short lookup by id runs first. Only when it returns null does the full lookup run, with
    // two Object parameters that match the (state, state) call in decode.
    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
    if (method == null) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        method = MediaBrowserCompat.CoroutineDebuggingKt(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2064,
            (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
            -108810886,
            false,
            methodName(0, 0, 0),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
    }
    return method as Method
}

// Looks up the method that applies the key to a single char.
private fun transformMethod(): Method {
    // The two int parameters match invoke(null, code, CHAR_KEY), and the null receiver means the
    // target is a static method.
    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
    if (method == null) {
        val length = PointF.length(0.0f, 0.0f)
        method = MediaBrowserCompat.CoroutineDebuggingKt(
            67 - KeyEvent.getModifierMetaStateMask().toByte(),
            View.getDefaultSize(0, 0) + 1150,
            (41096 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
            -107704919,
            false,
            methodName(0, 1, 0),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
        )
    }
    return method as Method
}

// Builds a method name from NAME_BYTES.
private fun methodName(start: Short, seed: Int, extra: Short): String {
    // The output length is 1 - extra * 3, so with extra 0 one byte is written and the loop returns
    // before it reads the source.
    val count = extra * 3
    var index = start * 2 + 4
    val source: ByteArray? = NAME_BYTES
    // Each later byte is the previous value minus the next source byte, read from index start * 2
    // + 4 onward.
    var value = 114 - seed * 2
    val out = ByteArray(1 - count)
    val last = 0 - count
    var position = -1
    if (source == null) {
        value = index++ + -value
    }
    while (true) {
        position++
        out[position] = value.toByte()
        if (position == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        val next = source!![index]
        index++
        value += -next
    }
}
