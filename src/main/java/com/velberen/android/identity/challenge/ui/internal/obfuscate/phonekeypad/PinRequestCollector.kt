/*
 * Takes submitted phone numbers from an actor channel one at a time, asks the owning view model to
 * send a PIN to each, and turns the response into analytics events, a flow change plus navigation,
 * or a dialog. For each event it reads one state snapshot and tracks a call or text CTA based on
 * whether that state has at least two groups. It then awaits the request, branches on the
 * response, and sets submit status back to idle. Two private helpers build the log message strings
 * from character and byte tables, using reflectively resolved decoder methods plus rotation,
 * reversal and a shift.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.hasAnyChallenge
import com.velberen.android.identity.challenge.internal.logic.hasAtLeastTwoGroups
import com.velberen.android.identity.challenge.internal.logic.remainingChallenges
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeNavigation
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeContract
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialog
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.showNumberCheckFailed
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.kotlinx.toLegacyResult
import com.velberen.android.identity.logging.extensions.LabelLogger
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.flow.first
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Consumes submitted phone numbers from the keypad actor, requests a PIN for each one and
 * reacts to the response with analytics, navigation or a dialog.
 */
internal class PinRequestCollector(
    private val owner: PhoneKeypadViewModel,
    private val phoneNumber: String,
) : suspend (ActorScope<PhoneKeypadViewModel.KeypadEvent.Submit>) -> Unit {

    /**
     * The loop runs until the actor's channel is closed. Events are read one after another, so a
     * second Submit waits until the previous request and all its handling have finished.
     */
    override suspend fun invoke(scope: ActorScope<PhoneKeypadViewModel.KeypadEvent.Submit>) {
        for (event in scope.channel) {
            // This is called at the start of every submission, before the state is read or the
            // request is sent.
            owner.onNumberCheckFailed()

            LabelLogger.verbose()
            // first() suspends until states emits and keeps that single snapshot. The CTA choice,
            // the AccountLocked branch and the HitASnag branch all read this same snapshot, so
            // they don't see changes made while the request is in flight.
            val state = owner.states.first()
            // This local shadows the constructor property. From here on, the plain name means the
            // submitted number, and the constructor value is reached explicitly through
            // this@PinRequestCollector.
            val phoneNumber = event.phoneNumber
            val hasMaskedNumber = state.hasAtLeastTwoGroups()
            when {
                hasMaskedNumber -> {
                    owner.funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Action.PIN_CTA_CALL)
                }
                else -> {
                    owner.funnelAnalyticsHandler.track(AnalyticConstants.Funnel.Action.PIN_CTA_TEXT)
                }
            }

            // The constructor number is passed first and the submitted number second. The reply is
            // converted to the legacy Result, so any outcome other than Expected falls into the
            // generic failure branch below.
            val result = owner.requestResult(
                this@PinRequestCollector.phoneNumber,
                phoneNumber,
            ).toLegacyResult()

            when {
                // Any non-Expected result tracks the number-check-failed page and shows HitASnag
                // with only its dismiss action constant and no callbacks.
                result !is Result.Expected -> {
                    owner.analyticsHandler.track(AnalyticConstants.EnterPhoneNumber.Page.NUMBER_CHECK_FAILED)
                    owner.showDialog(
                        ChallengeDialog.HitASnag(AnalyticConstants.EnterPhoneNumber.Action.HIT_A_SNAG_DISMISSED)
                    )
                }
                else -> {
                    when (result.value) {
                        is SendPinOnDemandResponse.Success -> {
                            val response = result.value as SendPinOnDemandResponse.Success
                            // The flow change records the submitted number with the policy process
                            // id and sequence from the response. The repo is updated before
                            // navigation to the enter step is requested, and PIN_SENT is tracked
                            // after that.
                            val flowChange = ChallengeFlowRepo.ChallengeFlow.Change.SentToNewPhoneNumber(
                                newNumber = phoneNumber,
                                policyProcessId = response.policyProcessId,
                                sequence = response.sequence
                            )
                            owner.challengeFlowRepo.change(flowChange)

                            owner.navigate(
                                ChallengeContract.Effect.Navigate(ChallengeNavigation.ChallengeStep.Enter)
                            )
                            owner.analyticsHandler.track(AnalyticConstants.EnterPhoneNumber.Page.PIN_SENT)

                        }
                        SendPinOnDemandResponse.NumberCheckDenied -> {
                            // Only the digits of the submitted number go to the owner's handler,
                            // and then the number-check-failed screen is shown through the
                            // navigator. No page analytics is tracked directly in this branch.
                            owner.onNumberCheckFailedDialog(phoneNumber.digits)
                            showNumberCheckFailed(owner.navigator)
                        }
                        // The rate-limited dialog gets the constructor number, not the number that
                        // was just submitted.
                        SendPinOnDemandResponse.DeviceConfidenceRateLimitError -> {
                            owner.analyticsHandler.track(AnalyticConstants.EnterPhoneNumber.Page.RATE_LIMITED)
                            owner.showDialog(
                                ChallengeDialog.RateLimited(
                                    AnalyticConstants.EnterPhoneNumber.Action.RATE_LIMIT_DISMISSED,
                                    this@PinRequestCollector.phoneNumber,
                                )
                            )
                        }
                        SendPinOnDemandResponse.AccountLocked -> {
                            // The group check runs again on the same snapshot used for the CTA. A
                            // state tracked as a call CTA therefore also gets the multiple-groups
                            // locked page. The branch then only logs the response, with no dialog
                            // or navigation.
                            if (state.hasAtLeastTwoGroups()) {
                                owner.funnelAnalyticsHandler.track(
                                    AnalyticConstants.Funnel.Page.ACCOUNT_LOCKED_MULTIPLE_GROUPS
                                )
                            } else {
                                owner.funnelAnalyticsHandler.track(
                                    AnalyticConstants.Funnel.Page.ACCOUNT_LOCKED_SINGLE_GROUP
                                )
                            }
                            owner.logger.verbose(
                                decrypt(byteArrayOf(), false, intArrayOf()).intern(),
                                result.value
                            )
                        }
                        // The response is only logged, so the keypad stays in place once submit
                        // status returns to idle.
                        SendPinOnDemandResponse.VerificationLimitReached -> {
                            owner.logger.verbose(
                                decrypt(byteArrayOf(), false, intArrayOf()).intern(),
                                result.value
                            )
                        }
                        SendPinOnDemandResponse.HitASnag -> {
                            owner.analyticsHandler.track(AnalyticConstants.EnterPhoneNumber.Page.NUMBER_CHECK_FAILED)
                            // With other challenges left the user goes back to method selection, else the flow ends.
                            val onDismiss: () -> Unit =
                                if (state.challenges.remainingChallenges().hasAnyChallenge()) {
                                    {
                                        owner.navigate(
                                            ChallengeContract.Effect.Navigate(
                                                ChallengeNavigation.ChallengeStep.SelectMethod
                                            )
                                        )
                                    }
                                } else {
                                    { owner.onResult(ChallengeResult.Failure.NoMethodsAvailable) }
                                }
                            // The same lambda fills both callback slots, so either way of closing
                            // the dialog leads to the same outcome.
                            owner.showDialog(
                                ChallengeDialog.HitASnag(
                                    AnalyticConstants.EnterPhoneNumber.Action.HIT_A_SNAG_DISMISSED,
                                    onDismiss,
                                    onDismiss,
                                )
                            )
                        }
                        SendPinOnDemandResponse.ExpiredPolicyProcessIdError -> {
                            // Dismissing ends the challenge with Failure.Handled. Unlike the other
                            // HitASnag branches, no page analytics is tracked before the dialog.
                            val onDismiss: () -> Unit = { owner.onResult(ChallengeResult.Failure.Handled) }
                            owner.showDialog(
                                ChallengeDialog.HitASnag(
                                    AnalyticConstants.EnterPhoneNumber.Action.HIT_A_SNAG_DISMISSED,
                                    onDismiss,
                                    onDismiss,
                                )
                            )
                        }
                    }
                }
            }

            // Every branch reaches this line, including those that only open a dialog. An
            // exception thrown above skips it and also ends the loop.
            owner.updateSubmitStatus(PhoneKeypadViewModel.KeypadEvent.SubmitStatus.IDLE)
        }
    }
}

/**
 * Each entry of this table is mapped through a reflectively invoked one-int method to build the
 * key that decrypt slices.
 */
private val KEY_CHARS = charArrayOf()

/**
 * lookupName adds each entry it reads to a running value to produce the next output byte.
 */
private val NAME_BYTES = byteArrayOf()

// Rebuilds an obfuscated string from the key table: data marks which characters use the
// alternate mapping, params holds offset, length, shift and rotation.
private fun decrypt(data: ByteArray?, reverse: Boolean, params: IntArray): String {
    // The ArtificialStackFrames field of this object serves as the loop index in the decode,
    // reversal and shift loops.
    val cursor = IconCompatParcelizer()
    // The params layout is: [0] start index into the key, [1] output length, [2] amount subtracted
    // from each char, [3] left rotation count. offset + length must stay within the key size, or
    // arraycopy throws.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    val key = CharArray(KEY_CHARS.size)
    // A method is looked up by id for every table character. If the lookup gives null, it is
    // resolved again with extra arguments. The result is then invoked statically with the
    // character's code.
    for (index in KEY_CHARS.indices) {
        key[index] = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    Color.argb(0, 0, 0, 0) + 40,
                    (Process.myPid() shr 22) + 118,
                    (31112 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                    -1142533773,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java),
                )
            }
            (method as Method).invoke(null, KEY_CHARS[index].code) as Char
        } catch (e: Throwable) {
            // This unwraps the reflection wrapper so the decoder's own exception propagates, or
            // the original one when there is no cause.
            throw e.cause ?: e
        }
    }
    var chars = CharArray(length)
    // This takes the window [offset, offset + length) of the mapped key. For example, offset 4 and
    // length 3 copies key[4], key[5] and key[6].
    System.arraycopy(key, offset, chars, 0, length)
    // With data present, each position goes through one of two two-argument decoders, chosen by
    // whether its data byte equals 1. Each decoder gets the current char and the previous decoded
    // output. data must hold at least length bytes.
    if (data != null) {
        val decoded = CharArray(length)
        cursor.ArtificialStackFrames = 0
        var previous = '\u0000'
        while (cursor.ArtificialStackFrames < length) {
            val position = cursor.ArtificialStackFrames
            val current = chars[cursor.ArtificialStackFrames]
            if (data[cursor.ArtificialStackFrames] == 1.toByte()) {
                decoded[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                    // This is the fallback when the id lookup gives null. The leading arguments
                    // are computed from platform calls, and the method name comes from lookupName.
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 37
                        val second = 532 - Drawable.resolveOpacity(0, 0)
                        val third = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            1183427351,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                decoded[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                    if (method == null) {
                        val first = View.getDefaultSize(0, 0) + 24
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 346 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val third = (3705 - View.resolveSize(0, 0)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            -602303692,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            previous = decoded[cursor.ArtificialStackFrames]
            try {
                // The loop body has no increment of its own. This call receives the cursor as both
                // arguments, and the while condition depends on it advancing
                // ArtificialStackFrames.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                if (method == null) {
                    val first = 30 - (KeyEvent.getMaxKeyCode() shr 16)
                    val realtime = SystemClock.elapsedRealtimeNanos()
                    val cpuTime = Process.getElapsedCpuTime()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 252,
                        (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                        783396860,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    // This rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
    // "cdeab": copy[2..4] goes to the front and copy[0..1] to the end. rotation must not exceed
    // length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after the rotation, and the order matters. Reversing "abcde" and then rotating
    // by 2 gives "cbaed", not the "baedc" this order produces.
    if (reverse) {
        val reversed = CharArray(length)
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
            cursor.ArtificialStackFrames++
        }
        chars = reversed
    }
    // shift is subtracted from every char code, so 'd' with shift 3 becomes 'a'. Values of zero or
    // below leave the chars unchanged.
    if (shift > 0) {
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - shift
            cursor.ArtificialStackFrames++
        }
    }
    return String(chars)
}

// Builds the name of a reflectively resolved decoder method from the name table.
private fun lookupName(first: Int, second: Int, third: Int): String {
    // The first output byte is 106 - third. index is pre-incremented, so the first NAME_BYTES
    // entry read is at 4 - 3 * second.
    var value = 106 - third
    var index = 3 - second * 3
    val doubled = first * 2
    // The output size is 1 - 2 * first, and the loop returns once position reaches last = -2 *
    // first. With first = 0 it writes one byte and returns without reading NAME_BYTES.
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = -1
    while (true) {
        index++
        position++
        bytes[position] = value.toByte()
        if (position == last) {
            // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of negative
            // codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // value is an Int that accumulates the deltas, and toByte truncates it to its low 8 bits
        // when it is stored.
        value += NAME_BYTES[index]
    }
}
