/*
 * Implements IdentitySdk by wrapping each injected feature SDK in a facade object and exposing
 * those facades as properties. The init block builds them in dependency order: the sign-in,
 * session and session-transfer wrappers come first because the enrollment and app-to-app facades
 * are built from them. Several wrappers receive lambdas that return the injected SDK rather than
 * the SDK itself. The companion object rebuilds the string logged at the end of init: decode maps
 * a character table through a reflectively resolved method, derives a key the same way and reads
 * an index array back to front, while methodName builds a lookup name from a byte table.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.UniversalIdentity
import com.velberen.android.identity.appattest.poc.AppAttestDemo
import com.velberen.android.identity.appattest.sdk.AppAttestSdk
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.enrollment.sdk.EnrollmentSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdk
import com.velberen.android.identity.session.SessionWrapper
import com.velberen.android.identity.session.SessionWrapperImpl
import com.velberen.android.identity.sessiontransfer.SessionTransfer
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.universal.api.UniversalIdentitySignInSdk
import com.velberen.android.identity.swiftid.api.SwiftIdSdk
import com.velberen.android.identity.universal.hybrid.webview.sdk.UniversalIdentityHybridSdk
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import runtime.DecoderState
import runtime.MethodCache

/**
 * Only forgotsSdk and dpop become properties; the other parameters are reachable after
 * construction only through the wrappers and lambdas that init hands them to.
 */
internal class IdentitySdkImpl(
    scope: CoroutineScope,
    identityLogger: IdentityLogger,
    challengeSdk: ChallengeSdk,
    securityCenterSdk: SecurityCenterTwoFactorAuthUiSdk,
    signInSdk: SignInSdk,
    swiftIdSdk: SwiftIdSdk,
    enrollmentSdk: EnrollmentSdk,
    sessionTransferSdk: SessionTransfer,
    isDebugApp: Boolean,
    universalIdentitySignInSdk: UniversalIdentitySignInSdk?,
    universalIdentityHybrid: UniversalIdentityHybridSdk?,
    appAttestSdk: AppAttestSdk,
    appAttestDemo: AppAttestDemo,
    appName: String?,
    private val forgotsSdk: ForgotsSdk,
    var dpop: com.velberen.android.identity.IdentitySdk.Dpop
) : IdentitySdk {

    private val logger: ClassLogger = identityLogger.classLogger(IdentitySdk::class)

    override val challenge: IdentitySdk.Challenge

    var universalIdentity: UniversalIdentity? = null

    private val signInWrapper: SignInWrapper

    /**
     * Holds the same instance as signInWrapper, so assigning a new value here later does not
     * change the sign-in object already given to appToApp.
     */
    var signIn: IdentitySdk.SignIn

    private val sessionWrapper: SessionWrapper

    private val sessionTransferWrapper: SessionTransferSdkWrapper

    var swiftId: IdentitySdk.SwiftId

    var enrollment: IdentitySdk.Enrollment

    var appAttest: IdentitySdk.AppAttest

    var appAttestPoc: IdentitySdk.AppAttestPoc

    /**
     * Same instance as sessionTransferWrapper; reassigning it leaves appToApp on the original
     * wrapper.
     */
    var sessionTransfer: IdentitySdk.SessionTransfer

    var appToApp: IdentitySdk.AppToApp

    var testing: IdentitySdk.Testing

    var securityCenter: IdentitySdk.SecurityCenter

    init {
        this.challenge = createChallenge({ challengeSdk }, identityLogger)
        this.securityCenter = tempState(securityCenterSdk)
        this.signInWrapper = SignInWrapper { signInSdk }
        this.signIn = signInWrapper
        this.swiftId = SwiftIdSdkWrapper { swiftIdSdk }
        // Gets suppliers for the sign-in, enrollment and forgots SDKs plus the coroutine scope,
        // and must be assigned before the enrollment facade, which receives a lambda returning it.
        this.sessionWrapper = SessionWrapperImpl(
            { signInSdk },
            { enrollmentSdk },
            { forgotsSdk },
            identityLogger,
            ProfileUtils(identityLogger),
            scope
        )
        this.enrollment = EnrollmentSdkWrapper({ enrollmentSdk }, { sessionWrapper })
        this.appAttest = AppAttestWrapper(appAttestSdk)
        this.appAttestPoc = AppAttestPocWrapper(appAttestDemo)
        // Kept under its concrete type so it can be passed to AppToAppWrapper.
        this.sessionTransferWrapper = SessionTransferSdkWrapper { sessionTransferSdk }
        this.sessionTransfer = sessionTransferWrapper
        this.testing = TestingWrapper(signInSdk)
        // Built last because it needs both the session-transfer and sign-in wrappers to be
        // assigned already.
        this.appToApp = AppToAppWrapper(
            sessionTransfer = sessionTransferWrapper,
            signIn = signInWrapper
        )

        // Only the byte-index argument is non-null, matching the branch decode takes first while
        // useByteIndices is true.
        logger.debug(decode(127 + (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null).intern())
    }

    private companion object {
        private val NAME_TABLE = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively resolved method to derive the key that decode subtracts from
         * every character.
         */
        private val keySeed = 1089839120
        /**
         * The flags select decode's branch; byte indices are tested before char indices, and int
         * indices are used only when both flags are false.
         */
        private val useCharIndices = true
        private val useByteIndices = true

        /** Rethrows the cause of a failed reflective call, or the failure itself. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original;
                // exceptions with no cause propagate unchanged.
                throw e.cause ?: e
            }

        /**
         * Rebuilds a stored string: each index picks a character from the remapped
         * character table, read back to front and shifted by a derived key.
         */
        private fun decode(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?): String {
            // Carries the length and the loop index, and is passed to the reflected step method in
            // the byte and char branches.
            val state = DecoderState()
            val source = charTable
            // Rebuilt on every call; a null charTable gives a null table, which then throws at
            // table!! as soon as an index is read.
            val table = if (source == null) null else CharArray(source.size) { k ->
                unwrapping {
                    // A cached method is used when lookup finds one; otherwise MethodCache.resolve
                    // is called with values computed from platform calls on fixed inputs.
                    val method = MethodCache.lookup(-266190856) ?: run {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        MethodCache.resolve(
                            26 - Drawable.resolveOpacity(0, 0),
                            2200 - packed.sign,
                            (TextUtils.lastIndexOf("", '0') + 55235).toChar(),
                            350973864, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source[k].code) as Char
                }
            }
            // Computed once per call and applied to every output character.
            val key = unwrapping {
                val method = MethodCache.lookup(1596886212) ?: MethodCache.resolve(
                    40 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    118 - KeyEvent.getDeadChar(0, 0),
                    (31112 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, keySeed) as Int
            }
            if (useByteIndices) {
                // A null byteIndices throws here while this branch is active.
                val indices = byteIndices!!
                state.length = indices.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output is filled back to front: with indices [2, 5] and offset 1, out[0] is
                    // table[6] minus key and out[1] is table[3] minus key.
                    out[state.index] = table!![indices[state.length - 1 - state.index] + offset] - key
                    // Nothing in this loop increments state.index, so it ends only if the invoked
                    // method advances the index in the state it receives.
                    unwrapping {
                        val method = MethodCache.lookup(-48914213) ?: run {
                            val first = 34 - TextUtils.getOffsetBefore("", 0)
                            val second = ExpandableListView.getPackedPositionType(0L) + 1983
                            val third = (8567 - Drawable.resolveOpacity(0, 0)).toChar()
                            val seed = NAME_TABLE[1]
                            MethodCache.resolve(
                                first, second, third, 433909899, false,
                                methodName(seed, seed.toShort(), seed),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(out)
            }
            if (useCharIndices) {
                val indices = charIndices!!
                state.length = indices.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte branch, the offset is subtracted here, from the character's
                    // code.
                    out[state.index] = table!![indices[state.length - 1 - state.index].code - offset] - key
                    unwrapping {
                        val method = MethodCache.lookup(-48914213) ?: run {
                            val first = TextUtils.indexOf("", '0', 0) + 35
                            val second = 1982 - Process.getGidForName("")
                            val third = (TextUtils.lastIndexOf("", '0', 0, 0) + 8568).toChar()
                            val seed = NAME_TABLE[1]
                            MethodCache.resolve(
                                first, second, third, 433909899, false,
                                methodName(seed, seed.toShort(), seed),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(out)
            }
            // Reached only when both flags are false; this loop advances the index itself instead
            // of calling a reflected method.
            val indices = intIndices!!
            state.length = indices.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = table!![indices[state.length - 1 - state.index] - offset] - key
                state.index++
            }
            return String(out)
        }

        /** Builds a lookup name by running differences over the name table. */
        private fun methodName(tableStart: Byte, valueSeed: Short, halfLength: Byte): String {
            // The output has last plus one bytes: with halfLength 1, last is 2, giving three
            // bytes.
            val last = halfLength * 2
            var tableIndex = tableStart * 3 + 4
            // With valueSeed 0 the first byte is 104; each later byte is the previous value minus
            // the next table entry, so tableStart 0 reads entries 4 and 5 for the second and third
            // bytes.
            var value = 104 - valueSeed * 4
            val out = ByteArray(last + 1)
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                value -= NAME_TABLE[tableIndex]
                tableIndex++
                pos++
                out[pos] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // array length.
            return String(out, Charsets.ISO_8859_1)
        }
    }

}
