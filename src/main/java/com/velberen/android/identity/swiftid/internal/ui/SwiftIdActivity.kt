/*
 * Routes an incoming Intent to a Swift ID content screen and maps a successful credential capture
 * to an authentication method. launchFlow calls startFlow, which reads Args from the intent. When
 * an action is present it logs, records a push-notification open if flagged, and dispatches
 * GoToContentScreen with the screen from resolveContentScreen and contentScreenOf. Otherwise it
 * logs a warning, reports an error and finishes the origin activity. Log and error texts come from
 * decodeString, which rebuilds characters from textPool through reflectively obtained methods, one
 * of whose names comes from methodName. Many functions also update the shared top-level counters,
 * each kept in 0..127 by modulo 128.
 */
package com.velberen.android.identity.swiftid.internal.ui

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.swiftid.api.AuthenticationMethod
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.android.identity.swiftid.internal.analytics.SwiftIdAnalyticsHandler
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * Byte source that methodName reads from, starting at index 4 - second * 3.
 */
private val encodedBytes = byteArrayOf()

private val mask: Int = 126

/**
 * decodeString sets tokenNext from this value plus a constant, modulo 128.
 */
private var tokenPos: Int = 0

private var tokenNext: Int = 1

/**
 * stateCounter and stepIndex are updated alternately: each function sets one from the other plus a
 * constant, modulo 128.
 */
private var stateCounter: Int = 0

private var stepIndex: Int = 1

/**
 * Character pool that decodeString reads as textPool[offset + index], so offset + length must not
 * exceed its size.
 */
private var textPool: CharArray = charArrayOf()

/**
 * Passed unchanged as the third argument to the per-character mixing method in decodeString.
 */
private var seedKey: Long = 7620871284637434405

/**
 * Mapping due to the user authenticating via their method
 */
private fun CredentialCaptureResult.Success.toAuthenticationMethod(): AuthenticationMethod {
    val entry = stepIndex + 125
    stateCounter = entry % 128
    if (entry % 2 != 0) {
        28 / 0
    }
    // Password returns directly from the when and skips the exit counter update below; Biometric
    // falls through to it.
    val method = when (this) {
        is CredentialCaptureResult.Success.Password -> return AuthenticationMethod.PASSWORD
        is CredentialCaptureResult.Success.Biometric -> AuthenticationMethod.BIOMETRIC
    }
    val exit = stateCounter + 63
    stepIndex = exit % 128
    if (exit % 2 == 0) {
        90 / 0
    }
    return method
}

/**
 * Decode Intent to set proper content screen
 */
private fun Intent.startFlow(origin: Activity, model: SwiftIdUiViewModel, analyticsHandler: SwiftIdAnalyticsHandler, errorHandler: ErrorHandler, logger: ClassLogger) {
    val entry = stateCounter + 25
    stepIndex = entry % 128
    // Whether Args carries an action decides the path: dispatch a screen, or warn, report and
    // finish.
    val args = SwiftIdActivity.Args.fromIntent(this)
    if (entry % 2 == 0) {
        args.action
        30 / 0
    }
    if (args.action != null) {
        val message = arrayOfNulls<Any>(1)
        // decodeString writes its result into message[0]; the three computed arguments are its
        // seed, length and textPool offset.
        decodeString(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 35,
                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                message
        )
        // intern() returns the pooled instance of the decoded text; the intent and args are passed
        // as extra log arguments.
        logger.info((message[0] as String).intern(), this, args)
        // Only launches flagged as coming from a push notification record the opened event, and
        // they record it before the screen is dispatched.
        if (args.isFromPushNotification) {
            val step = stepIndex + 95
            stateCounter = step % 128
            analyticsHandler.track(AnalyticConstants.PushNotification.Action.opened())
            if (step % 2 != 0) throw NullPointerException()
        }
        // The action is wrapped in a one-element array, and the result is cast to ContentScreen.
        model.dispatch(SwiftIdUiViewModel.Intention.GoToContentScreen(resolveContentScreen(arrayOf<Any?>(args.action), -1260569908, 1260569908, System.currentTimeMillis().toInt()) as SwiftIdUi.ContentScreen))
        // Returning here skips the warning, the error report and finish() below.
        return
    }
    // No action in the intent: a warning is logged, an error is reported, then the activity is
    // closed.
    val warning = arrayOfNulls<Any>(1)
    decodeString(
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            47 - TextUtils.indexOf("", ""),
            36 - (ViewConfiguration.getPressedStateDuration() shr 16),
            warning
    )
    logger.warn((warning[0] as String).intern())
    val error = arrayOfNulls<Any>(1)
    decodeString(
            (-1 - android.os.Process.getGidForName("")).toChar(),
            47 - View.MeasureSpec.makeMeasureSpec(0, 0),
            ImageFormat.getBitsPerPixel(0) + 37,
            error
    )
    errorHandler.report((error[0] as String).intern())
    // The origin activity is finished only on this no-action path.
    origin.finish()
    stepIndex = (stateCounter + 67) % 128
}

/**
 * Convert wire action to screen
 */
private fun contentScreenOf(args: Array<Any?>): Any {
    // args[0] must be a SwiftIdAction; any other value makes the cast throw ClassCastException.
    val action = args[0] as SwiftIdActivity.Args.SwiftIdAction
    // The when covers both actions: ShowSettings gives Settings and ShowPendingTasks gives
    // ApprovalNeeded.
    return when (action) {
        SwiftIdActivity.Args.SwiftIdAction.ShowSettings -> {
            val screen = SwiftIdUi.ContentScreen.Settings
            val step = stepIndex + 55
            stateCounter = step % 128
            if (step % 2 != 0) {
                0 / 0
            }
            screen
        }
        SwiftIdActivity.Args.SwiftIdAction.ShowPendingTasks -> {
            stateCounter = (stepIndex + 85) % 128
            stateCounter = (stepIndex + 69) % 128
            SwiftIdUi.ContentScreen.ApprovalNeeded
        }
    }
}

/**
 * Entry point that forwards all arguments to startFlow and updates stepIndex before and after the
 * call.
 */
internal fun launchFlow(intent: Intent, origin: Activity, model: SwiftIdUiViewModel, analyticsHandler: SwiftIdAnalyticsHandler, errorHandler: ErrorHandler, classLogger: ClassLogger) {
    stepIndex = (stateCounter + 105) % 128
    intent.startFlow(origin, model, analyticsHandler, errorHandler, classLogger)
    stepIndex = (stateCounter + 95) % 128
}

/**
 * Returns contentScreenOf(args), so args must hold a SwiftIdAction at index 0; callers cast the
 * result to ContentScreen.
 */
fun resolveContentScreen(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
    return contentScreenOf(args)
}

/**
 * Maps a credential through toAuthenticationMethod: Password gives PASSWORD and Biometric gives
 * BIOMETRIC.
 */
internal fun authenticationMethodOf(credential: CredentialCaptureResult.Success): AuthenticationMethod {
    val entry = stepIndex + 117
    stateCounter = entry % 128
    val method = credential.toAuthenticationMethod()
    if (entry % 2 != 0) throw NullPointerException()
    val exit = stepIndex + 67
    stateCounter = exit % 128
    if (exit % 2 != 0) throw NullPointerException()
    return method
}

/**
 * Decodes [length] chars of [textPool] starting at [offset] and stores the string in out[0]
 */
private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
    // box holds the loop index for both passes; only the reflective call taking (box, box) can
    // change it.
    val box = IntBox()
    // The first pass stores one mixed Long per character, and the second pass narrows each one to
    // a Char.
    val values = LongArray(length)
    box.value = 0
    while (box.value < length) {
        val index = box.value
        val encoded = textPool[offset + index]
        val charValue = try {
            // CoroutineDebuggingKt(id) is tried first; only when it returns null is the Method
            // obtained with the full argument list. It is then invoked statically with the char
            // code.
            var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (lookup == null) {
                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        30 - (ViewConfiguration.getTapTimeout() shr 16),
                        (android.os.Process.myPid() shr 22) + 771,
                        (38418 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -1012313643, false, methodName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (lookup as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // The cause is rethrown when there is one, so the error raised inside an invoked
            // method surfaces instead of the reflection wrapper around it.
            throw e.cause ?: e
        }
        // Combines the per-character value with its position, seedKey and seed into the Long that
        // becomes the output character.
        val mixed = try {
            var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (lookup == null) {
                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getModifierMetaStateMask().toByte() + 33,
                        View.MeasureSpec.getSize(0) + 192,
                        (65161 - ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (lookup as Method).invoke(null, charValue, index.toLong(), seedKey, seed.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = mixed
        // This call receives box twice and is what moves box.value forward; without it the loop
        // would not end.
        try {
            var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (lookup == null) {
                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        17 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ExpandableListView.getPackedPositionForChild(0, 0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 2184,
                        (32849 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        1853807807, false, methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (lookup as Method).invoke(null, box, box)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    // Resets the shared index so the second pass starts at 0 and advances through the same
    // reflective method.
    box.value = 0
    while (box.value < length) {
        // toInt() keeps the low 32 bits and toChar() the low 16, so a value of 0x10041 becomes
        // 0x0041.
        chars[box.value] = values[box.value].toInt().toChar()
        try {
            var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (lookup == null) {
                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        18 - AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                        2183 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (32849 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        1853807807, false, methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (lookup as Method).invoke(null, box, box)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tokenNext = (tokenPos + 37) % 128
    }
    val result = String(chars)
    tokenNext = (tokenPos + 119) % 128
    // The caller reads the string back from out[0], so out needs at least one slot.
    out[0] = result
}

/**
 * Resolves a single action to its ContentScreen with the same arguments that startFlow passes.
 */
private fun SwiftIdActivity.Args.SwiftIdAction.decodeChars(): SwiftIdUi.ContentScreen {
    return resolveContentScreen(arrayOf<Any?>(this), -1260569908, 1260569908, System.currentTimeMillis().toInt()) as SwiftIdUi.ContentScreen
}

/**
 * Builds a reflective method name from [encodedBytes]
 */
private fun methodName(first: Short, second: Short, third: Byte): String {
    // The output holds first * 4 + 1 bytes; with first = 0, as every caller passes, the loop
    // writes one byte and returns without reading source.
    var index = 4 - second * 3
    val last = first * 4
    val source = encodedBytes
    var value = third * 52 + 65
    val result = ByteArray(last + 1)
    var pos = 0
    while (true) {
        // Each byte is the start value plus every source byte read so far, truncated by toByte().
        result[pos] = value.toByte()
        if (pos == last) {
            // ISO-8859-1 maps each byte to the one char of the same value, so the string length
            // equals the byte count.
            return String(result, Charsets.ISO_8859_1)
        }
        val next = source[index]
        pos++
        index++
        value = next + value
    }
}
