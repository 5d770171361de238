/*
 * Reads submitted pin codes one at a time from the host's channel and, for each one, fetches
 * profile and device data concurrently, validates the code and turns the outcome into UI events,
 * analytics, navigation dialogs and a dispatched ChallengeResult. run must be called from a
 * coroutine and suspends until the channel is closed. The private companion decodes the log and
 * error-report strings at runtime with a 16-round block routine. Its key transform, round combine
 * and state advance are reflective methods fetched from MethodCache, or loaded on a miss using a
 * name built by decodeName.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.NavigationEventsRepo
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ProfileStatus
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.SideEffect
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.kotlinx.toLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consumeEach
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Collects the pin codes submitted on [EnterCodeHost], validates each one against the backend
 * and reports the outcome as UI events and a [ChallengeResult].
 */
internal class PinSubmitCoroutine(
    private val host: EnterCodeHost,
    private val scope: CoroutineScope
) {

    /**
     * Validates every submitted pin code until the channel is closed.
     */
    suspend fun run() {
        // consumeEach takes the next code only after handleResult has returned, so validations
        // never overlap and outcomes arrive in submission order; an exception thrown in the body
        // ends run and cancels the channel.
        host.submittedCodes.consumeEach { (entryMethod, code) ->
            host.logger.debug(
                decode((Process.getThreadPriority(0) + 20 shr 6) + 38, intArrayOf()).intern(),
                "*".repeat(code.length)
            )

            // Both lookups are started before either is awaited, so they run concurrently in
            // scope; if one fails, its await rethrows and run stops.
            val profileDeferred = scope.async { host.profile() }
            val deviceDataDeferred = scope.async { host.deviceData() }

            // toLegacy yields the Result whose Expected and Unexpected cases handleResult branches
            // on.
            val result = host.validator.validate(
                host.challengeId,
                code,
                profileDeferred.await(),
                deviceDataDeferred.await()
            ).toLegacy()

            // Suspends through every emit and sendEvent, so all UI effects of one code are sent
            // before the next code is read.
            handleResult(result, entryMethod)
        }
    }

    /**
     * Handles the result of the request to validate a pin code.
     */
    private suspend fun handleResult(result: Result<ValidatePinResponse>, entryMethod: EnterCodeHost.EntryMethod) {
        // The entered code is cleared unless it was accepted.
        val events = ArrayList<EnterCodeHost.UiEvent>()
        // ClearCode goes first so it is sent before any error; only the accepted branch takes it
        // back out.
        events.add(EnterCodeHost.UiEvent.ClearCode)

        // Stays null when the code is accepted, when an expired-session or unexpected-error dialog
        // takes over, or on an ACCEPTED code for a locked profile.
        val error: EnterCodeHost.UiEvent.ShowError? = when (result) {
            is Result.Expected -> when (val response = result.value) {
                is ValidatePinResponse.Success -> {
                    // Kept in a local because it decides both the error below and whether the
                    // challenge succeeds after the lock check.
                    val status = response.status()
                    val statusError = when (status) {
                        PinAcceptanceStatus.ACCEPTED -> null
                        PinAcceptanceStatus.REJECTED -> {
                            // With exactly one attempt left the user gets the last-attempt dialog
                            // and error; any other count, including zero, gives INVALID_CODE.
                            val rejection = if (response.remainingAttempts() == 1) {
                                host.analytics.track(AnalyticConstants.EnterYourCode.Page.oneAttemptLeft())
                                host.analytics.track(AnalyticConstants.EnterYourCode.Page.lastAttemptWarning())
                                host.navigationEvents.emit(
                                    NavigationEventsRepo.NavigationEvent.ShowSideEffectDialog(
                                        SideEffect.LastAttempt(AnalyticConstants.EnterYourCode.Action.lastAttempt())
                                    )
                                )
                                EnterCodeHost.UiEvent.ShowError(EnterCodeHost.CodeError.LAST_ATTEMPT)
                            } else {
                                EnterCodeHost.UiEvent.ShowError(EnterCodeHost.CodeError.INVALID_CODE)
                            }
                            // Tracked after the attempt-specific events, so with 2 attempts left
                            // the order is codeNotAccepted, then twoAttemptsLeft, and the error is
                            // INVALID_CODE.
                            host.analytics.track(AnalyticConstants.EnterYourCode.Page.codeNotAccepted())
                            if (response.remainingAttempts() == 2) {
                                host.analytics.track(AnalyticConstants.EnterYourCode.Page.twoAttemptsLeft())
                            }
                            rejection
                        }
                        // An expired code is counted as not accepted but never triggers the
                        // attempt warnings.
                        PinAcceptanceStatus.EXPIRED -> {
                            host.analytics.track(AnalyticConstants.EnterYourCode.Page.codeNotAccepted())
                            EnterCodeHost.UiEvent.ShowError(EnterCodeHost.CodeError.EXPIRED_CODE)
                        }
                    }

                    // The lock check comes before acceptance, so a LOCKED profile dispatches
                    // AccountLocked even for an ACCEPTED code and the field is still cleared; a
                    // rejected or expired code on a locked profile still shows its error after the
                    // dispatch.
                    if (response.profileStatus() == ProfileStatus.LOCKED) {
                        host.analytics.track(AnalyticConstants.EnterYourCode.Page.accountLocked())
                        // The session analytic is tracked only when one is returned for this entry
                        // method.
                        lockedAnalytic(entryMethod)?.let { analytic ->
                            host.sessionAnalytics.track(analytic)
                        }
                        host.dispatch(ChallengeResult.Failure.AccountLocked)
                    } else if (status == PinAcceptanceStatus.ACCEPTED) {
                        host.analytics.track(AnalyticConstants.EnterYourCode.Page.codeAccepted())
                        acceptedAnalytic(entryMethod)?.let { analytic ->
                            host.sessionAnalytics.track(analytic)
                        }
                        host.dispatch(ChallengeResult.Success)
                        // With ClearCode removed and no status error for an accepted code, the
                        // events list is empty and nothing is sent to the UI.
                        events.remove(EnterCodeHost.UiEvent.ClearCode)
                    }
                    statusError
                }
                // Missing pin data is shown to the user as an expired code, with no analytics
                // tracked.
                ValidatePinResponse.PinDataNotFound ->
                    EnterCodeHost.UiEvent.ShowError(EnterCodeHost.CodeError.EXPIRED_CODE)
                // Shown as an invalid code, without the rejection analytics or any attempt count.
                ValidatePinResponse.PinValidationError ->
                    EnterCodeHost.UiEvent.ShowError(EnterCodeHost.CodeError.INVALID_CODE)
                // Either dialog callback ends the challenge with Failure.Handled; returning null
                // leaves only ClearCode to send.
                ValidatePinResponse.ExpiredPolicyProcessIdError -> {
                    host.navigationEvents.emit(
                        NavigationEventsRepo.NavigationEvent.ShowSideEffectDialog(
                            SideEffect.SessionExpired(
                                AnalyticConstants.EnterYourCode.Action.sessionExpired(),
                                { host.dispatch(ChallengeResult.Failure.Handled) },
                                { host.dispatch(ChallengeResult.Failure.Handled) }
                            )
                        )
                    )
                    null
                }
            }
            is Result.Unexpected -> {
                // Tracks, reports the throwable and shows a dialog; as with the expired session,
                // only ClearCode reaches the UI.
                host.analytics.track(AnalyticConstants.EnterYourCode.Page.unexpectedError())
                host.errorHandler.report(
                    decode(17 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()).intern(),
                    AnalyticConstants.EnterYourCode.Page.unexpectedError().name,
                    throwable = result.throwable
                )
                host.navigationEvents.emit(
                    NavigationEventsRepo.NavigationEvent.ShowSideEffectDialog(
                        SideEffect.UnexpectedError(AnalyticConstants.EnterYourCode.Action.unexpectedError())
                    )
                )
                null
            }
        }

        if (error != null) {
            events.add(error)
        }
        // Sent in list order, so when an error exists it always follows ClearCode.
        for (event in events) {
            host.sendEvent(event)
        }
    }

    private companion object {
        // Encoded data for the names of the reflectively loaded cipher methods.
        private val NAME_DATA: ByteArray? = byteArrayOf()

        // Key schedule of the string cipher.
        private val keySchedule: IntArray? = intArrayOf()

        /**
         * Decodes an obfuscated string of [length] characters from [data].
         */
        private fun decode(length: Int, data: IntArray): String {
            // data carries two ints per block, and each int packs two 16-bit chars, so every block
            // yields four chars and the output buffer holds data.size * 2 chars, of which length
            // are returned.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)

            // Each schedule entry is passed through a reflective single-int method; this pass sets
            // the schedule length used to size roundKeys.
            val initialKeys = keySchedule
            var keys = initialKeys
            if (initialKeys != null) {
                val transformed = IntArray(initialKeys.size)
                for (index in initialKeys.indices) {
                    transformed[index] = try {
                        // A cache miss loads the method, with its name built by decodeName from
                        // the first NAME_DATA byte.
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val seed = NAME_DATA!![0]
                            method = MethodCache.load(
                                View.MeasureSpec.getSize(0) + 15,
                                597 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (TextUtils.indexOf("", "") + 54782).toChar(),
                                1512481468,
                                false,
                                decodeName(seed.toShort(), seed, (seed.toInt() or 6).toByte().toInt()),
                                arrayOf(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, initialKeys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the invoked method's own exception.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The rounds read roundKeys[0..15] plus roundKeys[16] and [17], so the schedule must
            // hold at least 18 entries.
            val length2 = keys!!.size
            val roundKeys = IntArray(length2)

            val scheduleKeys = keySchedule
            var source = scheduleKeys
            if (scheduleKeys != null) {
                val transformed = IntArray(scheduleKeys.size)
                for (index in scheduleKeys.indices) {
                    transformed[index] = try {
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val seed = NAME_DATA!![0]
                            method = MethodCache.load(
                                View.combineMeasuredStates(0, 0) + 15,
                                597 - View.combineMeasuredStates(0, 0),
                                (zoomControlsTimeout.compareTo(0L) + 54781).toChar(),
                                1512481468,
                                false,
                                decodeName(seed.toShort(), seed, (seed.toInt() or 6).toByte().toInt()),
                                arrayOf(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, scheduleKeys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            // Decoding works on this copy, so reversing the key order in place never alters
            // keySchedule.
            System.arraycopy(source!!, 0, roundKeys, 0, length2)

            state.index = 0
            while (state.index < data.size) {
                // Splitting into chars and joining again leaves each int unchanged: 0x00410042
                // becomes chars 0x0041 and 0x0042, then left = (0x0041 shl 16) + 0x0042 =
                // 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called once before and once after each block's rounds, so every block begins
                // from the same key arrangement provided two reversals restore it.
                CipherState.reverseKeys(roundKeys)
                // Each round mixes left with its round key, combines the result through the
                // reflective method and then rotates the halves, so the new right depends on the
                // whole state.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        var method = MethodCache.get(-359089511)
                        if (method == null) {
                            val seed = NAME_DATA!![0]
                            method = MethodCache.load(
                                View.resolveSizeAndState(0, 0, 0) + 29,
                                TextUtils.getOffsetBefore("", 0) + 1754,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                240249545,
                                false,
                                decodeName(seed.toShort(), seed, (seed + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last rotation before the two final round keys are applied to the
                // halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the top 16 bits free of sign extension before each half is split back
                // into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(roundKeys)
                // The write offset is state.index * 2, so blocks land contiguously only if the
                // advance below moves state.index on by two.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances the state to the next block.
                try {
                    // The reflective call updates state in place and must move state.index
                    // forward, or the while loop never ends.
                    var method = MethodCache.get(-2047896294)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = NAME_DATA!![0]
                        method = MethodCache.load(
                            25 - zoomControlsTimeout.compareTo(0L),
                            914 - Gravity.getAbsoluteGravity(0, 0),
                            (51742 - View.resolveSize(0, 0)).toChar(),
                            1629930826,
                            false,
                            decodeName(seed.toShort(), seed, seed.toInt()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed data.size * 2, otherwise the String constructor throws; the
            // trailing chars of the last block are dropped.
            return String(chars, 0, length)
        }

        /**
         * Decodes the name of a reflectively loaded cipher method from [NAME_DATA].
         */
        private fun decodeName(count: Short, offset: Byte, start: Int): String {
            // Produces count * 3 + 1 bytes as a running sum: the first byte is 116 - start, and
            // each later byte adds the next NAME_DATA byte read from 5 - offset * 4 onwards.
            val length = count * 3
            var index = 5 - offset * 4
            var value = 116 - start
            val bytes = NAME_DATA
            val out = ByteArray(length + 1)
            var position = -1
            if (bytes == null) {
                value = length + value
                index++
            }
            while (true) {
                // With start 5 the first byte is 111; if the next two data bytes were 3 and -2,
                // the output would continue 114, 112. Byte conversion wraps any sum outside the
                // byte range.
                position++
                out[position] = value.toByte()
                if (position == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has count * 3 + 1
                    // characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                index++
            }
        }
    }
}
