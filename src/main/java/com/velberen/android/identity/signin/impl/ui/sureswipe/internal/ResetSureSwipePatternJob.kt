/*
 * Runs one SureSwipe pattern reset as a suspend lambda over a coroutine scope. It reads the active
 * profile's serialized form and checks that an alt-auth access id was supplied. It then encrypts
 * the pattern with the login encryptor and sends all three to the enrollment use case. The reset
 * result goes back to the view model as an intention. A missing input or a failed encryption ends
 * the run in reportFailure instead; the companion's decoding helpers build the texts that are
 * logged.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.SureSwipeEnrollmentResult
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.altauth.ResetPatternResult
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import o.IconCompatParcelizer
import o.MediaBrowserCompat

// Coroutine body that encrypts a new SureSwipe pattern and submits the reset for the stored profile.
internal class ResetSureSwipePatternJob(
    private val model: SureSwipeEnrollmentViewModel,
    private val altAuthAccessId: String?,
    private val patternValue: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The profile is checked before the access id, so when both are missing only the profile
     * branch logs. Each dependency is fetched just before it is first used, so an early exit never
     * resolves the encryptor or the use case.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model's dependencies are resolved through its generated dispatcher.
        val profileManager = SureSwipeEnrollmentViewModel.dispatch(
            arrayOf<Any?>(model), -485539236, 485539246, System.currentTimeMillis().toInt()
        ) as PersistedProfileManager
        // A null profile and a profile whose write() returns null both fall into the same failure
        // branch below.
        val profile: PersistedProfile? = profileManager.getActiveProfile()
        val serialized = profile?.write()
        if (serialized == null) {
            val errorHandler = SureSwipeEnrollmentViewModel.dispatch(
                arrayOf<Any?>(model), 273258572, -273258566, System.currentTimeMillis().toInt()
            ) as ErrorHandler
            // The error is logged before reportFailure runs, so the log entry comes before the
            // dialog and the enrollment result.
            val error = Throwable(decoded(byteArrayOf(), true, intArrayOf()))
            errorHandler.logError(
                decoded(byteArrayOf(), true, intArrayOf()),
                decoded(byteArrayOf(), false, intArrayOf()),
                decoded(byteArrayOf(), true, intArrayOf()),
                error
            )
            // Returning here keeps the encryptor from being asked to encrypt a pattern that has no
            // profile to attach to.
            reportFailure()
            return
        }
        // After this check altAuthAccessId is smart-cast to non-null, which lets it be passed to
        // resetPattern below.
        if (altAuthAccessId == null) {
            val errorHandler = SureSwipeEnrollmentViewModel.dispatch(
                arrayOf<Any?>(model), 273258572, -273258566, System.currentTimeMillis().toInt()
            ) as ErrorHandler
            val error = Throwable(decoded(byteArrayOf(), true, intArrayOf()))
            // These are the same logging calls as the profile branch, except that the third
            // message is decoded with the reverse flag false instead of true.
            errorHandler.logError(
                decoded(byteArrayOf(), true, intArrayOf()),
                decoded(byteArrayOf(), false, intArrayOf()),
                decoded(byteArrayOf(), false, intArrayOf()),
                error
            )
            reportFailure()
            return
        }
        val encryptor = SureSwipeEnrollmentViewModel.dispatch(
            arrayOf<Any?>(model), 1136520038, -1136520029, System.currentTimeMillis().toInt()
        ) as LoginEncryptor
        // The encryptor's entry point takes the continuation directly and may suspend.
        val encrypted = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            LoginEncryptor.dispatch(
                arrayOf<Any?>(encryptor, patternValue, continuation),
                -689516026,
                689516028,
                System.identityHashCode(encryptor)
            )
        }
        // The value checked is either what the encryptor returned directly or what it later
        // resumed the continuation with. Anything other than Result.Expected counts as a failure.
        if (encrypted !is Result.Expected<*>) {
            reportFailure()
            return
        }
        val useCase = SureSwipeEnrollmentViewModel.dispatch(
            arrayOf<Any?>(model), 2131361434, -2131361427, System.currentTimeMillis().toInt()
        ) as SureswipeAuthEnrollmentUseCase
        // The encrypted value is cast to String, so an Expected that holds any other type throws
        // here instead of reaching the use case.
        val resetResult: ResetPatternResult =
            useCase.resetPattern(serialized, encrypted.value as String, altAuthAccessId)
        // Both successful and unsuccessful reset results are handed to the view model; this job
        // does not check them.
        model.processIntention(SureSwipeEnrollmentViewModel.Intention.ResetPatternResultReceived(resetResult))
    }

    // Shows the enrollment failure dialog and reports the error to the enrollment manager.
    private suspend fun reportFailure() {
        // The dialog side effect is emitted before the failure result is reported, and the three
        // resource ids are passed through unchanged.
        SureSwipeEnrollmentViewModel.dispatch(
            arrayOf<Any?>(
                model,
                SureSwipeEnrollmentViewModel.SideEffect.EnrollmentFailureDialog(2132019455, 2132019456, 2132019462)
            ),
            498902808,
            -498902806,
            System.currentTimeMillis().toInt()
        )
        val enrollmentManager = SureSwipeEnrollmentViewModel.dispatch(
            arrayOf<Any?>(model), -2003953772, 2003953777, System.currentTimeMillis().toInt()
        ) as SureSwipeEnrollmentManager
        enrollmentManager.reportResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
    }

    /**
     * These helpers produce the texts that invoke logs.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()

        /**
         * This wraps decodeString's out-parameter style in a return value and interns the result,
         * so repeated decodes of the same text share one String instance.
         */
        private fun decoded(bytes: ByteArray?, reverse: Boolean, params: IntArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(bytes, reverse, params, out)
            return (out[0] as String).intern()
        }

        // Looks up (or loads) a decoding method by key and invokes it, unwrapping reflection failures.
        private fun invokeDecoder(key: Int, load: () -> Any?, vararg args: Any?): Any? {
            try {
                // A cached Method for the key is used when the lookup finds one; otherwise the
                // load lambda supplies it. The null receiver means a static method is invoked.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(key) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException, so its
                // cause is rethrown and callers see the decoder's own exception.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string constant into out[0].
        private fun decodeString(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The stages run in a fixed order: map every source char, cut out a slice, optionally
            // transform it char by char, then rotate, reverse and shift. The shared index object
            // serves as the loop counter for each stage that walks the slice.
            val index = IconCompatParcelizer()
            // params needs at least four entries, and offset + length must lie within the source;
            // otherwise the array access or arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            val mapped = CharArray(source.size)
            for (i in source.indices) {
                mapped[i] = invokeDecoder(
                    1596916003,
                    {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            40, 118, Char(31112), -1142533773, false, "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    },
                    source[i].code
                ) as Char
            }
            source = mapped
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            // With null bytes the per-char stage is skipped and the slice goes straight to
            // rotation.
            if (bytes != null) {
                val decodedChars = CharArray(length)
                index.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (index.ArtificialStackFrames < length) {
                    val position = index.ArtificialStackFrames
                    if (bytes[position].toInt() == 1) {
                        decodedChars[position] = invokeDecoder(
                            -1572799673,
                            {
                                MediaBrowserCompat.CoroutineDebuggingKt(
                                    36, 532, Char(0), 1183427351, false, decodeName(0, 1, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            },
                            chars[position].code,
                            previous.code
                        ) as Char
                    } else {
                        decodedChars[position] = invokeDecoder(
                            953205604,
                            {
                                MediaBrowserCompat.CoroutineDebuggingKt(
                                    24, 345, Char(3705), -602303692, false, decodeName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            },
                            chars[position].code,
                            previous.code
                        ) as Char
                    }
                    // previous must be read before the index advances, because it has to hold this
                    // position's output for the next step. The loop has no other increment, so the
                    // reflective call below is what ends it.
                    previous = decodedChars[index.ArtificialStackFrames]
                    // Advances the shared index.
                    invokeDecoder(
                        -898039892,
                        {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                30, 253, Char(0), 783396860, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        },
                        index,
                        index
                    )
                }
                chars = decodedChars
            }
            // This is a left rotation. For length 5 and rotation 2, split is 3: copy[2..4] moves
            // to chars[0..2] and copy[0..1] moves to chars[3..4], so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so in the example above "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                index.ArtificialStackFrames = 0
                while (index.ArtificialStackFrames < length) {
                    reversed[index.ArtificialStackFrames] = chars[length - index.ArtificialStackFrames - 1]
                    index.ArtificialStackFrames = index.ArtificialStackFrames + 1
                }
                chars = reversed
            }
            // The shift subtracts params[2] (the same value as shift) from each char code. For
            // example, 'c' (99) with a shift of 2 becomes 'a' (97).
            if (shift > 0) {
                index.ArtificialStackFrames = 0
                while (index.ArtificialStackFrames < length) {
                    chars[index.ArtificialStackFrames] = (chars[index.ArtificialStackFrames].code - params[2]).toChar()
                    index.ArtificialStackFrames = index.ArtificialStackFrames + 1
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(start: Short, seed: Short, step: Byte): String {
            // The result has 1 - 2*start bytes, and the loop stops after writing index -2*start.
            // Each later byte is the previous value minus the next nameBytes entry, and the reads
            // begin at index 4 - 2*step.
            var offset = 3 - step * 2
            val doubled = start * 2
            val data = nameBytes
            var value = seed + 105
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // This deprecated String constructor takes a high byte of 0, so each output
                    // char's code is the low eight bits of the matching byte.
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(result, 0).toString()
                }
                position++
                offset++
                value += -data[offset]
            }
        }
    }
}
