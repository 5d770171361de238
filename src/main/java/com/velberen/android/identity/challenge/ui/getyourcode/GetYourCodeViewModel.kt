/*
 * Maps challenge-screen state to a view state, picks and sends analytics for screen intentions,
 * applies the choice of an eligible phone or email to the state, and rebuilds text used in log and
 * error messages. onIntention turns a PhoneOrEmail into contact-point analytics and sends an event
 * through the handler only when the intention has one. The text comes from decodeString, which
 * walks ENCODED_CHARS through three methods looked up through
 * MediaBrowserCompat.CoroutineDebuggingKt. decodeName builds names from NAME_BYTES when such a
 * lookup returns null.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel.Intention
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel.State
import com.velberen.android.identity.logging.extensions.ClassLogger

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.IntBox

/**
 * Table of byte steps that decodeName adds, one at a time, to its running value.
 */
private val NAME_BYTES = byteArrayOf()
/**
 * Masked with 5 in decodeString to get the seed and start passed to decodeName.
 */
private const val NAME_SEED = 187
private val ENCODED_CHARS = charArrayOf()
/**
 * Passed unchanged to the second reflected method on every character decodeString handles.
 */
private const val CHAR_KEY = 3515050113031528299L

/**
 * When isLoading is false, contactPoints and isError must be non-null, because the !! operators
 * throw NullPointerException otherwise.
 */
public fun State.toViewState(): ContactPointsView.ViewState =
    if (isLoading) ContactPointsView.ViewState.Loading
    else ContactPointsView.ViewState.ContactPoints(
        contactPoints!!,
        eligiblePoint,
        isError!!,
        isUnavailable,
        isOnDemandSmsKeypadAllowed
    )

/**
 * A null analytic is only logged at verbose level and nothing is tracked; any other analytic goes
 * straight to track.
 */
public fun IdentityAnalyticsHandler.trackOrLog(analytic: IdentityAnalytic?, logger: ClassLogger) {
    if (analytic == null) {
        val scale = TypedValue.complexToFloat(0)
        logger.verbose(
            decodeString(
                (54937 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                50 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1),
                52 - (ViewConfiguration.getScrollBarSize() shr 8)
            ).intern()
        )
        return
    }
    track(analytic)
}

public fun Intention.onIntention(handler: IdentityAnalyticsHandler, phoneOrEmail: PhoneOrEmail?, logger: ClassLogger): Unit {
    val contactPoints = phoneOrEmail?.toContactPoints()

    // The when is an expression with no else branch, so the compiler requires it to be exhaustive;
    // a new Intention subtype will not compile until it is listed here. With a null phoneOrEmail
    // every branch gives null except LearnMore.
    val analytic: IdentityAnalytic? = when(this) {
        is Intention.ContactPointSelected ->
            contactPoints?.contactPointsAction?.analyticForSelect()

        is Intention.IneligibleContactPointSelected ->
            contactPoints?.contactPointsPage?.analyticForIneligible()

        Intention.GiveUsACallErrorDismissed ->
            contactPoints?.contactPointsAction?.analyticForGiveUsACall()

        is Intention.CallHelpNumber ->
            contactPoints?.contactPointsAction?.analyticForHelpNumber()

        Intention.DontHaveAccessToAnyContactPoints ->
            contactPoints?.contactPointsAction?.analyticForNoAccess()

        is Intention.SendCode ->
            contactPoints?.contactPointsAction?.analyticForSendCode()

        Intention.HitASnagErrorDismissed ->
            contactPoints?.contactPointsAction?.analyticForSnagDismissed()

        is Intention.ShowOnDemandSmsKeypad ->
            contactPoints?.contactPointsAction?.analyticForKeypad()

        // Uses a fixed phone constant, so this event is sent even when phoneOrEmail is null.
        Intention.LearnMore ->
            AnalyticConstants.ContactPointsPhone.contactPointsAction.learnMore()

        Intention.SimSwapErrorDismissed,
        Intention.ClearContactPointSelection,
        is Intention.CodeBeingSent,
        is Intention.ErrorSendingCode,
        is Intention.ShowError,
        is Intention.CodeSuccessfullySent,
        Intention.ErrorDismissed,
        is Intention.EligibleContactPointSelected,
        is Intention.ContactPointsReceived,
        is Intention.OtpOptionsAvailable,
        is Intention.IsTransitioning,
        is Intention.ChallengeSelectionAvailability,
        is Intention.IsUserMissingEligibleContactPoint,
        is Intention.PhoneOrEmailUpdate,
        Intention.NoOp -> null
    }
    analytic?.let { handler.track(it) }
}

/**
 * Lets a plain intention callback send the SIM-swap dismissal without building the Intention
 * itself.
 */
public fun ((Intention) -> Unit).dismissSimSwapError() {
    invoke(Intention.SimSwapErrorDismissed)
}

/**
 * copy changes only the field that matches the point type, so choosing an email leaves
 * selectedPhone as it was, and the reverse.
 */
private fun applyEligibleSelection(state: State, intention: Intention.EligibleContactPointSelected): State =
    when (val point = intention.target) {
        is ContactPoint.Phone.Eligible -> state.copy(selectedPhone = point)
        is ContactPoint.Email.Eligible -> state.copy(selectedEmail = point)
        else -> {
            val opacity = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            throw NoWhenBranchMatchedException(
                decodeString(
                    Drawable.resolveOpacity(0, 0).toChar(),
                    51 - MotionEvent.axisFromString(""),
                    if (opacity > 0.0) 1 else if (opacity == 0.0) 0 else -1
                ).intern() + point.javaClass.name
            )
        }
    }

/**
 * Public entry point that delegates the state update to applyEligibleSelection.
 */
public fun reduceEligibleSelection(state: State, intention: Intention.EligibleContactPointSelected): State =
    applyEligibleSelection(state, intention)

public fun PhoneOrEmail.toContactPoints(): AnalyticConstants.ContactPoints =
    AnalyticConstants.contactPoints(this)

// Decodes an obfuscated string from the encoded character table, resolving the helper methods reflectively.
private fun decodeString(key: Char, length: Int, offset: Int): String {
    // The loop counter is boxed because the third reflected method gets it as an Object argument.
    val counter = IntBox()
    val values = LongArray(length)
    counter.value = 0
    // First pass: each character at offset + index becomes a Long, so offset + length must fit
    // inside ENCODED_CHARS.
    while (counter.value < length) {
        val index = counter.value
        val encoded = ENCODED_CHARS[offset + index]
        val mixed = try {
            // The lookup result is used directly when it is non-null; otherwise the method is
            // built from the descriptor arguments and the given parameter types.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                val seed = (NAME_SEED and 5).toByte()
                val start = (seed - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                    (Process.myPid() shr 22) + 771,
                    (-16738798 - Color.rgb(0, 0, 0)).toChar(),
                    -1012313643,
                    false,
                    decodeName(seed, start.toShort(), start),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Reflective invoke wraps the called method's exception, so the cause is rethrown and
            // callers see the original exception.
            throw e.cause ?: e
        }
        val decoded = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    32 - View.getDefaultSize(0, 0),
                    KeyEvent.normalizeMetaState(0) + 192,
                    (65160 - View.MeasureSpec.getMode(0)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )
            }
            (method as Method).invoke(null, mixed, index.toLong(), CHAR_KEY, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = decoded
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val seed = 0.toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    -16777199 - Color.rgb(0, 0, 0),
                    -16775033 - Color.rgb(0, 0, 0),
                    (32849 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                    1853807807,
                    false,
                    decodeName(seed, seed.toShort(), seed),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    counter.value = 0
    // Second pass: this loop also relies on the reflected call to change counter.value.
    while (counter.value < length) {
        // toInt then toChar keeps only the low 16 bits of each Long.
        chars[counter.value] = values[counter.value].toInt().toChar()
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val seed = 0.toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 2183,
                    (32849 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    1853807807,
                    false,
                    decodeName(seed, seed.toShort(), seed),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

// Builds a reflective method name from the name byte table.
private fun decodeName(seed: Byte, lengthFactor: Short, start: Byte): String {
    // Reads start at start * 4 + 4 in NAME_BYTES. The first output byte is seed * 52 + 65, and
    // each later byte adds the next table entry.
    var index = start * 4 + 4
    var value = seed * 52 + 65
    val source = NAME_BYTES
    // lengthFactor must be 0 or less. With 0, one byte is written and NAME_BYTES is never read.
    // With -1, four bytes are written and three table entries are read. A positive value gives a
    // negative size, and ByteArray throws.
    val length = 1 - lengthFactor * 3
    val out = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        // value.toByte() keeps only the low 8 bits of the running sum, so it can wrap around.
        out[position] = value.toByte()
        if (next == length) {
            // The mask maps each byte to 0..255, so a negative byte becomes a char from 128 to 255
            // and not a negative code.
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }
        val delta = source[index]
        index++
        value += delta
        position = next
    }
}
