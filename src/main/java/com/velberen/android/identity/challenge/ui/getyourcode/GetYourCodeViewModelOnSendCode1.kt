/*
 * Sends a one-time code to a chosen contact point and turns the answer into analytics events,
 * navigation requests and a new view-model intention. onSendCode first publishes a sending
 * intention. It then resolves the contact-point analytics object, either from the current state or
 * from the first later state that carries an email, and records whether this is a first send or a
 * retry. The send result splits into expected responses, each with its own branch, and an
 * unexpected failure that also reports its cause. Error reports take a message built at runtime by
 * decrypt, which looks up its per-character and cursor-advance methods through methodName.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.EligibleContactPoint
import com.velberen.android.identity.challenge.internal.logic.NavigationEventsRepo
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeScreens
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.SideEffectDialog
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedActions
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.kotlinx.toResult
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.lang.reflect.Method
import o.CharCursor
import o.MediaBrowserCompat

/**
 * Passed as the second argument to the reflective per-character method in decrypt.
 */
private const val CIPHER_KEY = 1474948435

private val NAME_BYTES = byteArrayOf()

/**
 * Must suspend because it may wait on the state flow through first().
 */
internal suspend fun GetYourCodeViewModel.onSendCode(
    currentState: GetYourCodeViewModel.State,
    destination: EligibleContactPoint,
) {
    // Published before any network work, so the screen shows the in-progress state while the send
    // runs; the limit and sim-swap branches later publish CodeBeingSent(false).
    setIntention(GetYourCodeViewModel.Intention.CodeBeingSent())
    // If the current state has no email, this suspends until a state with a non-null email is
    // emitted, so the !! cannot fail on the filtered value. If the flow completes without one,
    // first() throws NoSuchElementException.
    val cp = currentState.email?.contactPoints() ?: getStates()
        .filter { it.email != null }
        .map { it.email!! }
        .first().let { it.contactPoints() }
    // isSendingCode is a nullable Boolean, so only exactly true counts as a retry; both null and
    // false are tracked as a first send.
    if (currentState.isSendingCode == true) {
        funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Action.sendingRetry())
    } else {
        funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Action.sendingFirst())
    }

    // toResult splits the outcome into Expected, which carries a SendPinResponse, and Unexpected,
    // which carries a cause.
    when (val urr = pinSender.send(destination, sessionProvider())
        .toResult()) {
        is Result.Expected -> when (val r = urr.value) {
            is SendPinResponse.Success -> {
                // Bundles the destination with the seeds and type returned by the server. The
                // intention below receives both the bundle and three of its fields separately.
                val emailAuthCode = ContactPointWithPinAuthToken(
                    destination,
                    r.sessionSeed,
                    r.snagSeed,
                    r.type
                )
                analyticsHandler.track(cp.contactPointsPage().track())
                val intention = GetYourCodeViewModel.Intention.CodeSuccessfullySent(
                    emailAuthCode,
                    emailAuthCode.pinAuthToken,
                    emailAuthCode.note,
                    emailAuthCode.oneTimePinType,
                )
                // The selection state is switched to the code-entry screen before the success
                // intention is published.
                retryHandler.invoke(ChallengeState.SelectionState.ScreenHolder(ChallengeScreens.Screen.CODE_ENTRY))
                setIntention(intention)
            }

            // No navigation happens here, so the user stays on this screen with sending cleared.
            SendPinResponse.VerificationLimitReached -> {
                analyticsHandler.track(cp.contactPointsPage().limit())
                setIntention(GetYourCodeViewModel.Intention.CodeBeingSent(false))
            }

            // The funnel page event repeats the retry-or-first split used at the start. The locked
            // failure is then reported, and the UI is asked to finish.
            SendPinResponse.AccountLocked -> {
                analyticsHandler.track(cp.contactPointsPage().locked())
                if (currentState.isSendingCode == true) {
                    funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Page.retryLocked())
                } else {
                    funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Page.firstLocked())
                }
                lockedHandler.invoke(ChallengeResult.Failure.AccountLocked)
                navigationRepo.consumeNavigationEvents(NavigationEventsRepo.NavigationEvent.FinishUi)
            }

            SendPinResponse.ExpiredPolicyProcessIdError -> {
                analyticsHandler.track(cp.contactPointsPage().expired())
                // The same lambda serves both dialog callbacks, so either way of leaving the
                // dialog reports a Handled failure through lockedHandler.
                val onDismiss = { lockedHandler.invoke(ChallengeResult.Failure.Handled) }
                navigationRepo.consumeNavigationEvents(
                    NavigationEventsRepo.NavigationEvent.ShowSideEffectDialog(
                        SideEffectDialog.ContactPointsEditCustomer(
                            cp.contactPointsAction().actionOf(),
                            onDismiss,
                            onDismiss
                        )
                    )
                )
            }

            // The result of observeChallenges is not used. dismissAll runs twice, first scoped to
            // the destination name and then with only the owner.
            SendPinResponse.SimSwapCheckFailed -> {
                eligibilityRepo.observeChallenges(destination.type)
                SimSwapCheckFailedActions.dismissAll(
                    simSwapOwner,
                    destination.name
                )
                SimSwapCheckFailedActions.dismissAll(
                    simSwapOwner
                )
                setIntention(GetYourCodeViewModel.Intention.CodeBeingSent(false))
            }

            SendPinResponse.HitASnag -> {
                reportFailure(
                    analyticsHandler,
                    cp.contactPointsPage().failure(),
                    sessionHandler
                )
                // The sign of the minimum volume picks the length argument: 16 if positive, 17 if
                // zero, 18 if negative.
                val minVolume = AudioTrack.getMinVolume()
                errorHandler.reportDefault(
                    decrypt(
                        View.resolveSize(0, 0) + 13,
                        charArrayOf(),
                        17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        true,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 124
                    ).intern(),
                    cp.contactPointsPage().page().pageName()
                )
                // Both failure paths publish the same HitASnag error, so the screen cannot tell a
                // HitASnag response from an unexpected failure.
                setIntention(
                    GetYourCodeViewModel.Intention.ErrorSendingCode(
                        GetYourCodeViewModel.State.Error.HitASnag
                    )
                )
            }
        }

        is Result.Unexpected -> {
            // Reports the same way as the HitASnag branch, but also passes the underlying cause to
            // the error handler.
            reportFailure(
                analyticsHandler,
                cp.contactPointsPage().failure(),
                sessionHandler
            )
            errorHandler.reportDefault(
                decrypt(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13,
                    charArrayOf(),
                    Color.rgb(0, 0, 0) + 16777233,
                    true,
                    124 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ).intern(),
                cp.contactPointsPage().page().pageName(),
                cause = urr.cause
            )
            setIntention(
                GetYourCodeViewModel.Intention.ErrorSendingCode(
                    GetYourCodeViewModel.State.Error.HitASnag
                )
            )
        }
    }
}

// Decodes an obfuscated string; the per-character transform and the cursor advance are resolved reflectively.
private fun decrypt(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
    // cursor is shared with the reflective advance method. This function never increments
    // cursor.index itself, so the loop ends only because that call moves it forward.
    val cursor = CharCursor()
    var result = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        cursor.current = chars[cursor.index]
        // Each character is first shifted by offset. It is then passed with CIPHER_KEY to the
        // looked-up method, whose Char result replaces it.
        result[cursor.index] = (offset + cursor.current.code).toChar()
        val position = cursor.index
        val encoded = result[position]
        result[position] = try {
            // The method is fetched by id. When that returns null, it is resolved from computed
            // arguments plus a name from methodName, taking two int parameters.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val methodSeed = 69 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val methodOffset = 1150 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val methodTag = (41097 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    methodSeed, methodOffset, methodTag, -107704919, false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, encoded.code, CIPHER_KEY) as Char
        } catch (e: Throwable) {
            // Rethrows the wrapped cause when there is one, so callers see the underlying
            // exception rather than the reflection wrapper.
            throw e.cause ?: e
        }
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val methodSeed = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 33
                val methodOffset = Color.blue(0) + 2064
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val methodTag = (20752 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    methodSeed, methodOffset, methodTag, -108810886, false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation. For example, with length 5, rotation 2 and "abcde", copy[0..1]
    // goes to result[3..4] and copy[2..4] to result[0..2], giving "cdeab". A rotation larger than
    // length makes arraycopy throw IndexOutOfBoundsException.
    if (rotation > 0) {
        cursor.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
        System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
    }
    // Reverses the buffer by reading result from its end. As in the first loop, only the
    // reflective call advances cursor.index.
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            reversed[cursor.index] = result[length - cursor.index - 1]
            try {
                // Uses the same method id as the advance call in the first loop, with an
                // alternative lookup path.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (method == null) {
                    val methodSeed = 33 - View.combineMeasuredStates(0, 0)
                    val methodOffset = 16779280 + Color.rgb(0, 0, 0)
                    val methodTag = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 20751).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        methodSeed, methodOffset, methodTag, -108810886, false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = reversed
    }
    // Builds the string from the final buffer; both callers intern it.
    return String(result)
}

// Builds a reflective method name from NAME_BYTES.
private fun methodName(seed: Byte, shift: Short, count: Short): String {
    // With count 0, as in every call shown, last and end are 0 and out holds one byte. The loop
    // therefore returns on its first pass without reading source.
    val source = NAME_BYTES
    val last = count * 4
    var position = 3 - seed * 4
    // The first byte written is 114 - shift*2, which gives 112 when shift is 1 and 114 when shift
    // is 0.
    var value = 114 - shift * 2
    val out = ByteArray(1 - last)
    val end = 0 - last
    var index = 0
    while (true) {
        // position is advanced before any read, so the first read of source would use index 4 -
        // seed*4.
        position++
        out[index] = value.toByte()
        if (index == end) {
            // The bytes are decoded as ISO-8859-1, so each byte maps to exactly one character.
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        value = source[position] + value
    }
}
