/*
 * Launches an identity challenge as a suspend function run in a caller's coroutine scope. It first
 * resets the starter and validates the timeout, then starts the status, session and eligibility
 * state and records page analytics. An enabled intention hands the attempt straight to the
 * selection action. Otherwise two async jobs race, and the first to finish decides how the starter
 * treats the other. Log messages are produced by the companion's decodeString, which transforms
 * char pairs through sixteen rounds of reflectively resolved steps and writes the resulting String
 * into a one-slot array.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.onetag.catalogs.ConsumeridentityEnterpriseChallenge
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.ChallengeOneTagAnalyticsData
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import obfuscation.DecodeCursor
import obfuscation.MethodResolver
import java.lang.reflect.Method

/**
 * Each invoke makes its calls through the starter's collaborators: logger, resetter, handler,
 * repositories, session store and eligibility.
 */
internal class LaunchChallengeLambda(
    private val intention: ChallengeStarter.Intention.Start,
    private val starter: ChallengeStarter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The params, enabled flag and result callback are read once, and the same values are used
        // through the rest of the launch.
        val paramsObj: StartChallengeParams = intention.params()
        val enabled = intention.isEnabled()
        val onResult = intention.onResult()
        // decodeString returns nothing, so its result comes back through slot 0 of this array and
        // is cast to String on the next line.
        val startMessage = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf on an empty string gives -1, so the requested length is -1 + 23 =
        // 22.
        decodeString(TextUtils.lastIndexOf("", '0') + 23, charArrayOf(), startMessage)
        starter.logger.verbose((startMessage[0] as String).intern(), paramsObj)
        // The resetter starts before validation, so it runs even when the timeout is rejected.
        starter.resetter.start()
        try {
            // An IllegalArgumentException from validate means a rejected timeout. The catch logs
            // it, tracks the failure page, delivers Unexpected through the callback and returns
            // before any repository or session state is started.
            ChallengeStarter.validate(paramsObj.timeout())
        } catch (e: IllegalArgumentException) {
            val failureMessage = arrayOfNulls<Any>(1)
            decodeString(56 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), failureMessage)
            starter.logger.error((failureMessage[0] as String).intern())
            starter.handler.track(AnalyticConstants.Challenge.Page.failureName())
            onResult.invoke(ChallengeResult.Failure.Unexpected(e))
            return
        }
        // The value returned by statusRepo.start identifies this attempt and is passed to the
        // session store, the eligibility lookup, the selection action and both async jobs.
        val start = starter.statusRepo.start(paramsObj, onResult)
        val usersDefaultAttempts = start
        val analytics: OneTagAnalytics = starter.analyticsProvider()
        val requireNotNull: ChallengeOneTagAnalyticsData = starter.dataProvider()
        // The session key is stored and the attempt remembered before any analytics or eligibility
        // work begins.
        starter.sessionStore.store(starter.keyProvider.invoke())
        starter.sessionStore.remember(usersDefaultAttempts)
        // The page-view event is built from the tag and page names supplied by dataProvider.
        analytics.record(ConsumeridentityEnterpriseChallenge.IdentityChallengeCyoaPageView(requireNotNull.tagName(), requireNotNull.pageName()))
        starter.handler.track(AnalyticConstants.Challenge.Page.page())
        // Eligibility is started before the repository for this attempt is looked up and observed,
        // so observation begins on a started service.
        starter.eligibility.start()
        val eligibilityRepo: EligibilityRepo = starter.eligibilityLookup(usersDefaultAttempts)
        eligibilityRepo.observeChallenges()
        if (enabled) {
            starter.handler.track(AnalyticConstants.ChallengeSelection.Page.name())
            val minVolume = AudioTrack.getMinVolume()
            val selectionMessage = arrayOfNulls<Any>(1)
            // The sign of the minimum volume picks the length: positive gives 61, zero gives 62,
            // negative gives 63.
            decodeString(62 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(), selectionMessage)
            starter.logger.verbose((selectionMessage[0] as String).intern(), usersDefaultAttempts)
            starter.selectionAction.invoke(usersDefaultAttempts)
        } else {
            // Both jobs are launched in the caller's scope and run concurrently, so neither waits
            // for the other to start.
            val challengeNoLongerInProgressJob = scope.async { starter.noLongerInProgress(usersDefaultAttempts) }
            val showUiWhenEligibilityIsReadyJob = scope.async { starter.showUiWhenEligible(eligibilityRepo, paramsObj, usersDefaultAttempts) }
            // Whichever job finishes first decides how the other one is handled.
            select<Unit> {
                // select resumes exactly once. If the in-progress check wins, onFirst receives the
                // still-pending UI job.
                challengeNoLongerInProgressJob.onAwait {
                    starter.onFirst(showUiWhenEligibilityIsReadyJob)
                }
                // If the UI job wins, onSecond receives the in-progress job instead.
                showUiWhenEligibilityIsReadyJob.onAwait {
                    starter.onSecond(challengeNoLongerInProgressJob)
                }
            }
        }
    }

    companion object {
        private const val seed: Int = 117
        /**
         * These companion vars are shared by every instance. rotorA and keyTwo go directly to the
         * resolved step, while keyBase and keyHigh are first XORed with a 64-bit constant and
         * truncated to a 16-bit char.
         */
        private var rotorA: Char = '\uDF32'
        private var keyTwo: Char = '\u6C7F'
        private var keyHigh: Char = '\uC274'
        private var keyBase: Char = '\uBBFD'
        private val encodedBytes: ByteArray = byteArrayOf()

        // Builds the name of a reflectively resolved method from the given offsets.
        @JvmName(name = "decodeStringkey")
        private fun decodeStringkey(key0: Short, key1: Short, key2: Int): String {
            // The output length is 1 - key1 * 3. Both call sites pass key1 = 0, which gives a
            // one-byte array. The loop then returns after its first write, before any read from
            // encodedBytes.
            val count = key1 * 3
            var value = key0 + 98
            var index = key2 + 4
            val bytes = encodedBytes
            val byteArray = ByteArray(1 - count)
            val last = 0 - count
            var pos: Int
            if (bytes == null) {
                value += index
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // Each pass writes the running value. Later passes add the byte at the next index
                // to it.
                byteArray[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(byteArray.size) { (byteArray[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += bytes[index]
            }
        }

        // Decodes encodedChars two chars at a time in 16 rounds of reflectively
        // resolved steps and stores the first len chars in decoded[0].
        private fun decodeString(len: Int, encodedChars: CharArray, decoded: Array<Any?>) {
            // The cursor index is shared with the resolved advance step, which moves it forward
            // after every pair.
            val cursor = DecodeCursor()
            val charArray = CharArray(encodedChars.size)
            cursor.index = 0
            val dec = CharArray(2)
            // Input is consumed two chars at a time, so encodedChars must have an even length.
            while (cursor.index < encodedChars.size) {
                dec[0] = encodedChars[cursor.index]
                dec[1] = encodedChars[cursor.index + 1]
                // The round sum starts at 58224 and falls by 40503 after each of the 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = dec[1]
                    val low = dec[0]
                    // The first half mixes the low char with the round sum, its own value shifted
                    // left by 4, and a value derived from keyBase.
                    val mixed = (low.code + sum) xor ((low.code shl 4) + (keyBase.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val first: Char
                    try {
                        // The method is looked up by id first and resolved only on a cache miss.
                        // The later lookup at 157 uses the same id.
                        var method = MethodResolver.cached(-20413153)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val first0 = 36 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            // Color.argb(0, 0, 0, 0) is 0, so this argument is 695.
                            val first1 = Color.argb(0, 0, 0, 0) + 695
                            val first2 = (-16766688 - Color.rgb(0, 0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodResolver.resolve(
                                first0, first1, first2, 436327759, false,
                                decodeStringkey(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The static target takes four ints, and its Char result replaces the high
                        // half of the pair.
                        first = (method as Method).invoke(null, high.code, mixed, shifted, rotorA.code) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps thrown exceptions, so the cause is rethrown to
                        // surface the underlying error.
                        throw e.cause ?: e
                    }
                    dec[1] = first
                    val lowAgain = dec[0]
                    // The second half mixes the new high char with the same sum and a value
                    // derived from keyHigh.
                    val mixed2 = (first.code + sum) xor ((first.code shl 4) + (keyHigh.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val second: Char
                    try {
                        var method = MethodResolver.cached(-20413153)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second0 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 34
                            val second1 = 694 - KeyEvent.getModifierMetaStateMask().toByte()
                            val second2 = (TextUtils.lastIndexOf("", '0', 0, 0) + 10529).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodResolver.resolve(
                                second0, second1, second2, 436327759, false,
                                decodeStringkey(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        second = (method as Method).invoke(null, lowAgain.code, mixed2, shifted2, keyTwo.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The low half is replaced only after the high half has been updated.
                    dec[0] = second
                    sum -= 40503
                }
                // The transformed pair is written back to the same positions it was read from.
                charArray[cursor.index] = dec[0]
                charArray[cursor.index + 1] = dec[1]
                try {
                    var method = MethodResolver.cached(180711233)
                    if (method == null) {
                        val step0 = 25 - TextUtils.indexOf("", "", 0, 0)
                        val step1 = 1808 - TextUtils.lastIndexOf("", '0')
                        val step2 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        // seed and 3 is 1, so b1 is 0, and decodeStringkey again receives key1 =
                        // 0.
                        val b = (seed and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodResolver.resolve(
                            step0, step1, step2, -301187311, false,
                            decodeStringkey(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the cursor to the next pair.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first len chars become the result, so len must not exceed the input length.
            decoded[0] = String(charArray, 0, len)
        }
    }
}
