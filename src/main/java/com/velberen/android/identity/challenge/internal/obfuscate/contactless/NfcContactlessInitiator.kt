/*
 * Starts an NFC card step-up challenge and turns the server's answer into a
 * ContactlessInitiateChallengeResult. initiateChallenge builds the request from the current
 * session's policyProcessId, sends it through the remote with the two JSON adapters, and passes
 * the returned Result to handleResult. handleResult reports an initiate event before mapping the
 * outcome. The error message and the error code it compares against are built at runtime by
 * decode, which steps a CipherState through methods taken from MethodCache. memberName supplies
 * the member names used when those methods are resolved.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardInitiateChallengeRequest
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardInitiateChallengeResponse
import com.velberen.android.identity.contactless.ContactlessInitiateChallengeResult
import com.velberen.android.identity.contactless.ContactlessInitiator
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import java.lang.reflect.Method
import kotlin.Result
import support.CipherState
import support.MethodCache

/**
 * The adapters serialise the NFC-typed request and parse the NFC-typed response. sessionProvider
 * is invoked on every initiateChallenge call, so each request uses the session current at that
 * moment.
 */
class NfcContactlessInitiator(
    private val remote: SmartStepUpInitiateChallengeRemote,
    private val eventHandler: KeyPairEventHandler,
    private val requestAdapter: JsonAdapter<InitiateChallengeRequest<NfcCardInitiateChallengeRequest>>,
    private val responseAdapter: JsonAdapter<InitiateChallengeResponse<NfcCardInitiateChallengeResponse>>,
    private val sessionProvider: suspend () -> ChallengeSession
) : ContactlessInitiator {
    companion object {
        /**
         * memberName reads from this array only when its count is above zero; every caller here
         * passes zero.
         */
        private val NAME_BYTES = byteArrayOf()

        // Key parts mixed into every decoded character.
        private const val KEY_LONG = -2211835783358727520L
        private const val KEY_INT = -1523022205
        private const val KEY_CHAR = '\ubaa0'

        // Same bits as 0xe14dfb12e767baa0.
        private const val KEY_MASK = -0x1eb204ed18984560L

        // Decodes an embedded string, running its cipher steps through reflectively resolved methods.
        private fun decode(offset: Int, input: CharArray, seed: Char, table: CharArray, keys: CharArray): String {
            // The reflected methods read and update this state: its index selects the current
            // character, and its value is read back after the step method runs.
            val state = CipherState()
            // decode writes to both copies inside the loop, so the caller's arrays stay unchanged
            // and repeated calls with the same arguments start from the same keys.
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = tableCopy[2] + offset.toChar().code
            // One output character per input character; an empty input skips the loop and yields
            // an empty string.
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                try {
                    // resolve runs only when lookup returns null for this key. Its arguments are
                    // computed from platform calls at that moment.
                    var first = MethodCache.lookup(-753666793)
                    if (first == null) {
                        first = MethodCache.resolve(
                            15 - KeyEvent.getModifierMetaStateMask().toByte(),
                            2246 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The first method yields an index into tableCopy, used for both table reads
                    // below.
                    val firstIndex = (first as Method).invoke(null, state) as Int

                    var second = MethodCache.lookup(-1634654498)
                    if (second == null) {
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        second = MethodCache.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 15,
                            597 - (ViewConfiguration.getTouchSlop() shr 8),
                            (54782 - (android.os.Process.myPid() shr 22)).toChar(),
                            2052617870,
                            false,
                            memberName(start, count.toInt(), count.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The second index picks both the key slot and the table slot that this step
                    // overwrites.
                    val secondIndex = (second as Method).invoke(null, state) as Int

                    // The key slot cycles by position modulo 4; at index 5 it reads keyCopy[1].
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    var step = MethodCache.lookup(2027879510)
                    if (step == null) {
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        step = MethodCache.resolve(
                            18 - android.os.Process.getGidForName(""),
                            View.resolveSize(0, 0) + 801,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            -1676170234,
                            false,
                            memberName(start, count.toInt(), (count + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, mixed, tableChar.code)

                    // The key comes from secondIndex, but the table character is read again at
                    // firstIndex, not at secondIndex.
                    val secondMixed = keyCopy[secondIndex].code * 32718
                    val secondTableChar = tableCopy[firstIndex]
                    var combine = MethodCache.lookup(-1971348590)
                    if (combine == null) {
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        combine = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 43,
                            MotionEvent.axisFromString("") + 1260,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 16856).toChar(),
                            1857473474,
                            false,
                            memberName(start, count.toInt(), (count + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val combined = (combine as Method).invoke(null, secondMixed, secondTableChar.code) as Char

                    // These writes feed later iterations, so the step call must run before
                    // state.value is read into keyCopy.
                    tableCopy[secondIndex] = combined
                    keyCopy[secondIndex] = state.value
                    // The int and char key parts go through toInt or toChar before widening, so
                    // they reach only the low bits. The final toInt().toChar() keeps the low 16
                    // bits of the XOR.
                    output[state.index] = (keyCopy[secondIndex].code.toLong()
                            xor input[state.index].code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing its cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }

        // Builds a reflective member name from the embedded name bytes.
        private fun memberName(start: Byte, count: Int, base: Short): String {
            // Trace with the callers' arguments: start -1 and count 0 give index 3 and last 0. The
            // first pass stores base + 67 and returns at once, so the result is one character and
            // NAME_BYTES is never read. Each further position would add source[index] to the
            // running value.
            var index = start + 4
            val last = count * 3
            var value = base + 67
            val source = NAME_BYTES
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[index]
            }
        }
    }

    /**
     * Exceptions from sessionProvider propagate to the caller. The remote's outcome arrives as a
     * Result and is handled without throwing, except in the mismatched-type case below.
     */
    override suspend fun initiateChallenge(pos: String): ContactlessInitiateChallengeResult {
        return ChallengeType.NFC_CARD.let { challengeType ->
            InitiateChallengeRequest(
                challengeType = challengeType,
                request = NfcCardInitiateChallengeRequest(
                    sessionProvider().policyProcessId,
                    true
                )
            )
        }.let { request ->
            remote.initiate(request, requestAdapter, responseAdapter)
        }.let {
            // Every outcome is mapped here, including transport failures carried inside the
            // Result.
            handleResult(it)
        }
    }

    /**
     * The event is sent before mapping and carries only whether the Result succeeded, so a Failure
     * response that the server sent still counts as success.
     */
    private fun handleResult(result: Result<SmartStepUpInitiateResponse>): ContactlessInitiateChallengeResult {
        eventHandler.handle(
            EventConstants.Initiate.create(ChallengeType.NFC_CARD, result.isSuccess)
        )

        // A failed Result, such as a transport or parsing error, always maps to HitASnag, whatever
        // the cause.
        return result.fold(
            onSuccess = {
                when (it) {
                    is SmartStepUpInitiateResponse.Success -> {
                        // The payload is reached through body.challengeResponse.value; its runtime
                        // type decides the branch.
                        it.body
                            .let { it.challengeResponse }
                            .let {
                                // Only an NfcCardInitiateChallengeResponse payload produces
                                // Success. Any other type throws IllegalArgumentException with a
                                // decoded message, and that exception escapes initiateChallenge.
                                when (val challengeAttributes = it.value) {
                                    is NfcCardInitiateChallengeResponse -> {
                                        // A null name becomes an empty profileId, so Success
                                        // always carries a non-null string.
                                        ContactlessInitiateChallengeResult.Success(
                                            salt = challengeAttributes.value,
                                            profileId = challengeAttributes.name ?: ""
                                        )
                                    }
                                    else -> throw IllegalArgumentException(
                                        decode(
                                            2142070101 - KeyEvent.normalizeMetaState(0),
                                            charArrayOf(),
                                            ((ViewConfiguration.getScrollBarSize() shr 8) + 8690).toChar(),
                                            charArrayOf(),
                                            charArrayOf()
                                        ).intern()
                                    )
                                }
                            }
                    }
                    is SmartStepUpInitiateResponse.Failure -> {
                        // The branch value is not a constant, so decode runs each time a Failure
                        // is handled. Only an exact match of the error code gives
                        // ExpiredPolicyProcessId; every other code gives HitASnag.
                        when (it.errorInfo.code()) {
                            // The offset is the sign of the converted degrees: positive gives 1,
                            // zero gives 0 and negative gives -1.
                            decode(
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { degrees ->
                                    if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                                },
                                charArrayOf(),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25843).toChar(),
                                charArrayOf(),
                                charArrayOf()
                            ).intern() -> ContactlessInitiateChallengeResult.Failure.ExpiredPolicyProcessId
                            else -> ContactlessInitiateChallengeResult.Failure.HitASnag
                        }
                    }
                }
            },
            onFailure = { ContactlessInitiateChallengeResult.Failure.HitASnag }
        )
    }
}
