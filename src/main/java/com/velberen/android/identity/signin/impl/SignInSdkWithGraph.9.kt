/*
 * Supplies the sign-in graph with the dependencies it is built with and exposes graph services as
 * properties whose getters call dispatch with the graph, a pair of selector codes and a salt, then
 * cast the returned object to the declared type. The companion provides static entry points that
 * wrap the class's private builders and lookups. Most of these first advance two shared counters,
 * seedCounter and stateCounter, which stay in 0 to 127, and some branch on a counter's parity.
 * Because every wrapper reads and writes the same two counters, what one call does depends on
 * which wrappers ran before it. A private routine builds a string from a running value and a byte
 * table.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.resolver.AppToAppResolver
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthReEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLALoginUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporterImpl
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.impl.ui.profileheader.ProfileHeaderViewModel
import com.velberen.android.identity.signin.impl.ui.signinsettings.SignInSettingsViewModel
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeAnalyticDelegateFactory
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentViewModel
import com.velberen.android.identity.signin.impl.ui.switchprofile.SwitchProfileViewModel
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateWriter
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.lla.LLCEncryptionImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

// Backing fields, graph accessors and companion helpers of SignInSdkWithGraph.
// Members used here but declared elsewhere in the class:
// private fun buildSignInSdkDelegate(graph: SignInSdkWithGraph, params: SignInSdkParams): SignInSdkDelegate
// private fun buildReEnrollmentManager(graph: SignInSdkWithGraph, scope: CoroutineScope): FingerprintAuthReEnrollmentManager
// private fun resolveParamsName(params: SignInSdkParams): String
// fun dispatch(args: Array<Any?>, codeA: Int, codeB: Int, salt: Int): Any?
// private fun resolveAppToApp(graph: SignInSdkWithGraph): AppToAppResolver
// private fun obtainResult(): Result<*>
// private fun queueItemName(): String
// private fun resultReceiverName(): String
// private fun obtainRemoteResult(graph: SignInSdkWithGraph): Result<*>
// private fun readGraph(graph: SignInSdkWithGraph): Unit
// private fun buildAnalyticsReporter(graph: SignInSdkWithGraph): SignInIdentityAnalyticsReporterImpl
@Suppress("TooManyFunctions", "LongParameterList")
class SignInSdkWithGraph : SignInGraph {

    // Assigned when the graph is constructed.
    private val context: Context
    /**
     * The star projection means this class never reads a typed value from this Lazy; any use has
     * to go through casts.
     */
    private val lazyServices: Lazy<*>
    private val identityAnalyticsHandler: IdentityAnalyticsHandler
    private val debugAnalyticsHandler: IdentityAnalyticsHandler
    private val serviceAnalyticsHandler: IdentityAnalyticsHandler
    private val errorHandler: ErrorHandler
    private val keepAlive: KeepAlive
    /**
     * This holds a single Boolean for collectors to observe; like any MutableStateFlow, it does
     * not re-emit a value equal to the current one.
     */
    private val stateFlow: MutableStateFlow<Boolean>
    private val fixUpManager: FixUpManager
    private val forgotsSdk: ForgotsSdk
    private val lazyDependencies: Lazy<*>
    private val activeProfileDb: ActiveProfileDb
    private val imageUtils: ImageUtilsImpl
    private val logWarningErrorHandler: ErrorHandler
    private val profileManager: PersistedProfileManagerImpl
    private val llcEncryption: LLCEncryptionImpl
    private val authMethodUseCase: PersistedProfileAuthMethodUseCase
    private val loginResultRepo: LLALoginResultRepo
    /**
     * Because this is a suspend lambda, it can only be invoked from a coroutine or another suspend
     * function.
     */
    private val stringProvider: suspend () -> String
    private val signInStateWriter: SignInStateWriter
    private val authenticatedSessionRepo: AuthenticatedSessionRepoImpl
    private val identifier: String
    /**
     * The class stores a function, not a SignInConfig, so a config comes from calling it rather
     * than from a field.
     */
    private val configProvider: () -> SignInConfig
    private val loginEncryptor: LoginEncryptor
    private val enrollmentRemote: AltAuthEnrollmentRemote
    private val altAuthRevokeRemote: AltAuthRevokeRemote
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote
    private val analyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
    private val enrollmentManager: BiometricEnrollmentManager
    private val authMethodPrefsUseCase: AuthMethodPrefsUseCase
    private val llaEnrollmentUseCase: LLAEnrollmentUseCaseImpl
    private val llaLoginUseCase: LLALoginUseCase

    // Accessors resolve their values through dispatch with a pair of selector codes.
    private fun flagEnabled(): Boolean =
        dispatch(arrayOf(this), -1679139475, 1679139483, System.identityHashCode(this)) as Boolean

    override val switchProfileDispatcherFactory:
        MviViewModel.DispatcherFactory<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect>
        get() {
            // Because of erasure, this cast checks only against the raw DispatcherFactory type;
            // mismatched Intention, State or SideEffect arguments would fail later, where the
            // factory's values are used.
            return dispatch(arrayOf(this), 362374810, -362374799, System.identityHashCode(this))
                as MviViewModel.DispatcherFactory<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect>
        }

    override val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk
        get() {
            // The salt here is System.identityHashCode(this), which stays the same for this
            // instance, so repeated reads send dispatch identical arguments.
            return dispatch(arrayOf(this), 1509792611, -1509792595, System.identityHashCode(this))
                as SureSwipePatternEntrySdk
        }

    override val sureSwipeEnrollmentDispatcherFactory:
        MviViewModel.DispatcherFactory<SureSwipeEnrollmentViewModel.Intention, SureSwipeEnrollmentViewModel.State, SureSwipeEnrollmentViewModel.SideEffect>
        get() {
            return dispatch(arrayOf(this), 2049272808, -2049272788, System.identityHashCode(this))
                as MviViewModel.DispatcherFactory<SureSwipeEnrollmentViewModel.Intention, SureSwipeEnrollmentViewModel.State, SureSwipeEnrollmentViewModel.SideEffect>
        }

    /**
     * Unlike the neighbouring properties, this one is public but does not override anything from
     * SignInGraph.
     */
    val sureSwipeDecommissionFlagCache: SureSwipeDecommissionFlagCache
        get() {
            return dispatch(arrayOf(this), -1332479768, 1332479782, System.identityHashCode(this))
                as SureSwipeDecommissionFlagCache
        }

    private val sureSwipeAnalyticDelegateFactory: SureSwipeAnalyticDelegateFactory
        get() {
            return dispatch(arrayOf(this), 1978293110, -1978293107, System.identityHashCode(this))
                as SureSwipeAnalyticDelegateFactory
        }

    override val signInSettingsDispatcherFactory: CoroutineViewModelProvider.DispatcherFactory<SignInSettingsViewModel>
        get() {
            return dispatch(arrayOf(this), 136372388, -136372370, System.identityHashCode(this))
                as CoroutineViewModelProvider.DispatcherFactory<SignInSettingsViewModel>
        }

    /**
     * Each read calls dispatch again, and whether the same Channel instance comes back is decided
     * by dispatch, so senders and receivers cannot assume they share one channel just from reading
     * this property.
     */
    override val profileSwitcherEvents: Channel<ProfileSwitcherEvent>
        get() {
            return dispatch(arrayOf(this), -549189757, 549189763, System.identityHashCode(this))
                as Channel<ProfileSwitcherEvent>
        }

    override val profileHeaderDispatcherFactory:
        MviViewModel.DispatcherFactory<ProfileHeaderViewModel.Intention, ProfileHeaderViewModel.State, ProfileHeaderViewModel.SideEffect>
        get() {
            return dispatch(arrayOf(this), -539603914, 539603926, System.identityHashCode(this))
                as MviViewModel.DispatcherFactory<ProfileHeaderViewModel.Intention, ProfileHeaderViewModel.State, ProfileHeaderViewModel.SideEffect>
        }

    override val logger: IdentityLogger
        get() {
            // A null result or a result of another type makes this cast throw, so the logger
            // getter cannot return null.
            return dispatch(arrayOf(this), 62762684, -62762682, System.identityHashCode(this)) as IdentityLogger
        }

    override val revokeManager: LLARevokeManager
        get() {
            return dispatch(arrayOf(this), -1555413657, 1555413661, System.identityHashCode(this)) as LLARevokeManager
        }

    private val imageUtilsProvider: ImageUtilsImpl
        get() {
            // This private getter has the same ImageUtilsImpl type as the imageUtils field but
            // resolves its value through dispatch instead of reading the field.
            return dispatch(arrayOf(this), 103207190, -103207190, System.identityHashCode(this)) as ImageUtilsImpl
        }

    override val dispatchers: IdentityDispatchers
        get() {
            return dispatch(arrayOf(this), 983221636, -983221617, System.identityHashCode(this)) as IdentityDispatchers
        }

    override val client: IdentityClient
        get() {
            return dispatch(arrayOf(this), -2124979040, 2124979055, System.identityHashCode(this)) as IdentityClient
        }

    override val challengeSdk: ChallengeSdk
        get() {
            return dispatch(arrayOf(this), 658436394, -658436389, System.identityHashCode(this)) as ChallengeSdk
        }

    override val biometricEnrollmentManager: BiometricEnrollmentManager
        get() {
            return dispatch(arrayOf(this), -241289086, 241289099, System.identityHashCode(this))
                as BiometricEnrollmentManager
        }

    /**
     * This private getter has the same type as the analyticDelegateFactory field but still
     * resolves its value through dispatch on every read.
     */
    private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
        get() {
            return dispatch(arrayOf(this), -1038367185, 1038367195, System.identityHashCode(this))
                as BiometricAnalyticDelegateFactoryImpl
        }

    private val revokeRemote: AltAuthRevokeRemote
        get() {
            return dispatch(arrayOf(this), -1143844057, 1143844064, System.identityHashCode(this))
                as AltAuthRevokeRemote
        }

    companion object {
        /**
         * The table is nullable and starts as an empty array; decodeString is the only code shown
         * that reads it.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        /**
         * The two counters are process-wide statics that every companion wrapper updates. Their
         * starting values, 0 and 1, fix the results of the first calls traced below.
         */
        private var seedCounter = 0
        private var stateCounter = 1

        /**
         * The args parameter is ignored. The function sets stateCounter from seedCounter twice
         * around obtainResult. On a first call, stateCounter becomes 91 and then 119 (0 + 119),
         * which is odd, so the result is returned.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun invokeObtainResult(args: Array<Any?>): Any? {
            val zero = 2 % 2
            val next = seedCounter + 91
            stateCounter = next % 128
            val parity = next % 2
            val result = obtainResult()
            val after = seedCounter + 119
            stateCounter = after % 128
            if (after % 2 == 0) {
                val trap = 53 / 0
            }
            return result
        }

        /**
         * This uses the same selector codes as the public keyPairTimedEventHandling, but it leaves
         * both counters untouched.
         */
        private fun loadKeyPairTimedEventHandling(graph: SignInSdkWithGraph): KeyPairTimedEventHandling {
            return dispatch(arrayOf(graph), 2145234873, -2145234864, System.currentTimeMillis().toInt())
                as KeyPairTimedEventHandling
        }

        /**
         * The graph argument is unused. The function sets stateCounter to (seedCounter + 37) %
         * 128. With seedCounter at 0, next is 37, the parity is 1, and the name from queueItemName
         * is returned.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun queueItemNameFor(graph: SignInSdkWithGraph): String {
            val zero = 2 % 2
            val next = seedCounter + 37
            stateCounter = next % 128
            val parity = next % 2
            val name = queueItemName()
            if (parity == 0) {
                val trap = 6 / 0
            }
            return name
        }

        /**
         * This reads stateCounter and writes only seedCounter, so calling it again gives the same
         * parity outcome until another wrapper changes stateCounter. With stateCounter at 1,
         * seedCounter becomes 30 and then 122, which is even, so the delegate is returned.
         */
        @JvmStatic
        fun signInSdkDelegate(graph: SignInSdkWithGraph, params: SignInSdkParams): SignInSdkDelegate {
            val zero = 2 % 2
            val next = stateCounter + 29
            seedCounter = next % 128
            val parity = next % 2
            val delegate = buildSignInSdkDelegate(graph, params)
            val after = stateCounter + 121
            seedCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return delegate
        }

        /**
         * Both branches make the same dispatch call, so the parity only picks a branch. The salt
         * is the current time in milliseconds truncated to an Int, so it varies between calls.
         * With stateCounter at 1, next is 112 (even), so the else branch runs, after is 30, and
         * the handling is returned.
         */
        @JvmStatic
        fun keyPairTimedEventHandling(graph: SignInSdkWithGraph): KeyPairTimedEventHandling {
            val zero = 2 % 2
            val next = stateCounter + 111
            seedCounter = next % 128
            val parity = next % 2
            val args = arrayOf<Any?>(graph)
            val currentTimeMillis = System.currentTimeMillis()
            val handling: KeyPairTimedEventHandling
            if (parity != 0) {
                handling = dispatch(args, 2145234873, -2145234864, currentTimeMillis.toInt())
                    as KeyPairTimedEventHandling
                val trap = 67 / 0
            } else {
                handling = dispatch(args, 2145234873, -2145234864, currentTimeMillis.toInt())
                    as KeyPairTimedEventHandling
            }
            val after = stateCounter + 29
            seedCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return handling
        }

        @JvmStatic
        fun loadResult(): Result<*> {
            // This passes an empty argument array and does not touch the counters.
            return dispatch(arrayOf<Any?>(), -770383002, 770383003, System.currentTimeMillis().toInt()) as Result<*>
        }

        /**
         * This reads seedCounter and writes stateCounter. With seedCounter at 0, stateCounter
         * becomes 65 and then 1, which is odd, so the Unit from readGraph is returned.
         */
        @JvmStatic
        fun invokeReadGraph(graph: SignInSdkWithGraph): Unit {
            val zero = 2 % 2
            val next = seedCounter + 65
            stateCounter = next % 128
            val parity = next % 2
            val unit = readGraph(graph)
            val after = seedCounter + 1
            stateCounter = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }

        /**
         * The graph argument is unused. With stateCounter at 1, next is 22, the parity is 0, and
         * the name from resultReceiverName is returned.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun resultReceiverNameFor(graph: SignInSdkWithGraph): String {
            val zero = 2 % 2
            val next = stateCounter + 21
            seedCounter = next % 128
            val parity = next % 2
            val name = resultReceiverName()
            if (parity != 0) {
                val trap = 3 / 0
            }
            return name
        }

        @JvmStatic
        fun resultFor(graph: SignInSdkWithGraph, value: String): Result<*> {
            // The graph and value go to dispatch in that order, in a two-element array, with a
            // time-based salt; the counters are not updated.
            return dispatch(arrayOf(graph, value), -861675113, 861675130, System.currentTimeMillis().toInt())
                as Result<*>
        }

        /**
         * The second step reads the stateCounter value just written, so from seedCounter 0,
         * stateCounter becomes 63 and seedCounter becomes 138 % 128 = 10. Neither parity is
         * checked, so the reporter is always returned unless buildAnalyticsReporter throws.
         */
        @JvmStatic
        fun analyticsReporter(graph: SignInSdkWithGraph): SignInIdentityAnalyticsReporterImpl {
            val zero = 2 % 2
            val next = seedCounter + 63
            stateCounter = next % 128
            val parity = next % 2
            val reporter = buildAnalyticsReporter(graph)
            val after = stateCounter + 75
            seedCounter = after % 128
            val afterParity = after % 2
            return reporter
        }

        /**
         * This follows the same pattern as analyticsReporter: stateCounter becomes 9, then
         * seedCounter becomes (9 + 125) % 128 = 6, and the name is returned without any check.
         */
        @JvmStatic
        fun paramsName(params: SignInSdkParams): String {
            val zero = 2 % 2
            val next = seedCounter + 9
            stateCounter = next % 128
            val parity = next % 2
            val name = resolveParamsName(params)
            val after = stateCounter + 125
            seedCounter = after % 128
            val afterParity = after % 2
            return name
        }

        /**
         * With stateCounter at 1, seedCounter becomes 124 and then (1 + 7) = 8, which is even, so
         * the manager is returned.
         */
        @JvmStatic
        fun reEnrollmentManager(graph: SignInSdkWithGraph, scope: CoroutineScope): FingerprintAuthReEnrollmentManager {
            val zero = 2 % 2
            val next = stateCounter + 123
            seedCounter = next % 128
            val parity = next % 2
            val manager = buildReEnrollmentManager(graph, scope)
            val after = stateCounter + 7
            seedCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return manager
        }

        /**
         * Only next's parity is checked. With stateCounter at 1, next is 122 (even), so the
         * resolver from a single resolveAppToApp call is returned.
         */
        @JvmStatic
        fun appToAppResolver(graph: SignInSdkWithGraph): AppToAppResolver {
            val zero = 2 % 2
            val next = stateCounter + 121
            seedCounter = next % 128
            if (next % 2 != 0) {
                resolveAppToApp(graph)
                throw NullPointerException()
            }
            return resolveAppToApp(graph)
        }

        /**
         * With stateCounter at 1, seedCounter becomes 118 and then 44, which is even, so the
         * result from obtainRemoteResult is returned.
         */
        @JvmStatic
        fun remoteResult(graph: SignInSdkWithGraph): Result<*> {
            val zero = 2 % 2
            val next = stateCounter + 117
            seedCounter = next % 128
            val parity = next % 2
            val result = obtainRemoteResult(graph)
            val after = stateCounter + 43
            seedCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * The output is built from a running value that starts at 114 - base; each following byte
         * subtracts the next table entry from it. Reading starts at table index offset * 2 + 4.
         */
        private fun decodeString(offset: Byte, base: Int, length: Short): String {
            var value = 114 - base
            val table = decodeTable
            var index = offset * 2 + 4
            val last = length * 4
            // The buffer holds last + 1 bytes because positions 0 through last are all written
            // before the loop returns.
            val out = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                pos = 0
                value += -last
                index++
            } else {
                pos = 0
            }
            while (true) {
                // Each byte is written before the end check, so the final byte at position last is
                // the running value left by the previous subtraction.
                out[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes the char with the same unsigned value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += -table!![index]
                index++
            }
        }
    }
}
