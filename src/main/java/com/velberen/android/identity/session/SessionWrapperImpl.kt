/*
 * Combines three sources of session state into one state flow: sessions from the sign-in SDK,
 * enrollment completions pushed into a shared flow, and successful forgot-password results. Each
 * source is logged and tagged, and enrollment and password results are mapped into Authenticated
 * sessions. The merged flow starts collecting eagerly in the supplied scope and holds
 * Unauthenticated until the first emission. The SDK instances are taken from their providers once,
 * during construction.
 */
package com.velberen.android.identity.session

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.enrollment.common.EnrollmentResult
import com.velberen.android.identity.enrollment.sdk.EnrollmentSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import com.velberen.android.identity.logging.extensions.tagged
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import java.lang.reflect.Method
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

class SessionWrapperImpl(
    var signInProvider: () -> SignInSdk,
    var enrollmentProvider: () -> EnrollmentSdk,
    var forgotsProvider: () -> ForgotsSdk,
    var logger: IdentityLogger,
    var profileUtils: ProfileUtils,
    private val scope: CoroutineScope
) : SessionWrapper, EnrollmentSdk, CoroutineScope {

    /**
     * Delegating to the injected scope means stateIn(this) runs its collection there, so
     * cancelling that scope stops sessionFlow from updating.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Each provider is invoked exactly once here, so reassigning a provider property afterwards
     * does not change which SDK instance is observed.
     */
    private val enrollmentSdk: EnrollmentSdk = enrollmentProvider()
    private val signInSdk: SignInSdk = signInProvider()
    private val forgotsSdk: ForgotsSdk = forgotsProvider()

    /**
     * With no replay buffer, only results emitted while sessionFlow is collecting reach it; the
     * eager start below begins collection as soon as the object is built.
     */
    private val resultFlow = MutableSharedFlow<EnrollmentResult>()

    init {
        // The decoded value is not used
        decrypt(((Process.getThreadPriority(0) + 20) shr 6) + 64123, charArrayOf()).intern()
    }

    /**
     * This must stay above sessionFlow, because Kotlin runs property initializers in textual order
     * and sessionFlow passes classLogger to logFlowDefault.
     */
    private val classLogger: ClassLogger = run {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        logger.classLogger(
            decrypt(64123 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf()).intern()
        )
    }

    /**
     * As a StateFlow, it returns its latest value to new collectors and drops an emission that
     * equals the current value, so a repeated equal session is not seen twice.
     */
    private val sessionFlow: Flow<Session> =
        merge(

            // Route Session changes from SignInSdk to the SessionFlow
            tagged(
                logFlowDefault(signInSdk.sessions(), classLogger),
                decrypt((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24499, charArrayOf()).intern()
            ),

            // Merge all the Enrollment Completion Results into the Stream
            tagged(logFlowDefault(resultFlow.filterIsInstance<EnrollmentResult.Success.OnCompletion>().map {
                // Every OnCompletion result becomes a new Authenticated session; other
                // EnrollmentResult types are dropped by filterIsInstance before this map.
                buildAuthenticatedSession(it)
            }, classLogger),
                decrypt(TextUtils.indexOf("", "", 0, 0) + 47017, charArrayOf()).intern()
            ),

            // Merge all the successful Forgots password results into the Stream
            tagged(logFlowDefault(forgotsSdk.results.filterIsInstance<ForgotsResult.Completed.SuccessPassword>().map { sessionFromPassword(it) },
                    classLogger),
                    decrypt(20201 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern()
                )
        )
            .stateIn(
                this,
                SharingStarted.Eagerly,
                Session.Unauthenticated()
            )

    /**
     * Values come from the completion's tokens, and the profile is built from scratch rather than
     * looked up.
     */
    internal fun buildAuthenticatedSession(completion: EnrollmentResult.Success.OnCompletion): Session {
        val values = buildAuthenticatedValues(completion)
        val profile = buildProfile(completion)

        return Session.Authenticated(values, profile)
    }

    /**
     * Each call creates a fresh random UUID and timestamp, so two sessions built from the same
     * completion get different ids. The second field stores a hash of the refresh token, not the
     * token itself.
     */
    private fun buildProfile(completion: EnrollmentResult.Success.OnCompletion) = Profile(
        UUID.randomUUID().toString(),
        profileUtils.hash(completion.refreshToken()),
        null,
        // Authentication Method
        AuthenticationMethod.PASSWORD,
        false,
        false,
        completion.displayName(),
        completion.userName(),
        null,
        null,
        null,
        System.currentTimeMillis(),
        false,
        null
    )

    /**
     * A null cookie is stored as an empty string, so the third value is never null.
     */
    private fun buildAuthenticatedValues(completion: EnrollmentResult.Success.OnCompletion) = AuthenticatedValues(
        completion.accessToken(),
        completion.refreshToken(),
        completion.cookie() ?: ""
    )

    /**
     * Only the secure token is carried over; the other two values are set to empty strings.
     */
    private fun valuesFromPassword(completion: ForgotsResult.Completed.SuccessPassword) = AuthenticatedValues(
        completion.secureToken,
        "",
        ""
    )

    /**
     * Unlike the enrollment path, the profile is used exactly as the result supplies it.
     */
    internal fun sessionFromPassword(completion: ForgotsResult.Completed.SuccessPassword): Session {
        val values = valuesFromPassword(completion)
        val profile = completion.profile
        return Session.Authenticated(values, profile)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val DECRYPT_KEY = -3564108844593035075L

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decrypt(key: Int, chars: CharArray): String {
            // The state object carries the key and the loop counter a, which both reflective
            // helpers receive.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = chars.size
            val values = LongArray(length)
            state.a = 0
            // The first pass turns each input char into a long by passing its code and the state
            // object to a helper method.
            while (state.a < chars.size) {
                val index = state.a
                val current = chars[state.a]
                val value: Long = try {
                    val args = arrayOf<Any?>(current.code, state, state)
                    // The method is first looked up by a single id; only when that returns null is
                    // it resolved from the longer descriptor with parameter types (int, Object,
                    // Object).
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.getOffsetBefore("", 0) + 283,
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause means a caller sees the helper's own exception rather
                    // than the reflection wrapper; if there is no cause, the original throwable is
                    // rethrown.
                    throw e.cause ?: e
                }
                // Every value is masked with the same constant, which is built by XOR-ing
                // DECRYPT_KEY with a second literal.
                values[index] = value xor (DECRYPT_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Nothing else in this loop changes state.a, so the loop only ends if this
                    // call moves it forward.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            KeyEvent.normalizeMetaState(0) + 660,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 23601).toChar(),
                            -930504990,
                            false,
                            decryptName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each long as a char, because
            // toInt().toChar() truncates.
            val decoded = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                decoded[state.a] = values[state.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionChild(0L) + 22,
                            660 - View.resolveSize(0, 0),
                            (Process.getGidForName("") + 23602).toChar(),
                            -930504990,
                            false,
                            decryptName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has the same length as the input char array.
            return String(decoded)
        }

        // Builds a method name from the encoded name bytes
        private fun decryptName(first: Byte, second: Int, third: Byte): String {
            // With all three arguments zero, value starts at 100, index at 4, out has length 1 and
            // last is 0. The first pass writes one byte and returns before NAME_BYTES is read.
            var value = 100 - second * 4
            var index = 4 - first * 4
            val doubled = third * 2
            val source = NAME_BYTES
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                // The loop ends after writing the byte at position last, so out, of length 1 - 2 *
                // third, is filled exactly.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next byte of NAME_BYTES, read
                // forward from index.
                val next = source[index]
                index++
                value += next
            }
        }
    }

}
