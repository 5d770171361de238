/*
 * Holds the sign-in module's shared objects and hands each one out through an accessor, so callers
 * reach repositories, use cases, channels, flows and providers from one place. Most accessors read
 * the matching private field and return it unchanged. getSignInSdk resolves a lazy value instead,
 * getSignInEvents builds a new object, and getImageUtils and getPersistedProfileManager get their
 * result from another call. Each accessor also updates one or both companion counters, and many of
 * them test the parity of a sum. Because the counters live in the companion object, a call on any
 * instance shifts what the next call on any other instance sees.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthEnrollmentUseCase
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.lla.LLAInformationManagerImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class SignInSdkWithGraph : SignInGraph {

    /**
     * These two values are shared by every instance, because they live in the companion object.
     * Each accessor advances one of them and checks the parity of the sum. flowCounter starts at 0
     * and flowMirror at 1, and each store adds an odd constant to the other, so flowCounter stays
     * even, flowMirror odd and no check throws. Both stay within 0..127: only positive constants
     * are added, and every store is reduced modulo 128.
     */
    companion object {
        // Counters driving the control-flow checks in the accessors.
        private var flowCounter = 0
        private var flowMirror = 1
    }

    private val dispatchers: IdentityDispatchers

    private val scope: CoroutineScope

    private val lazyCallback: Lazy<*>

    private val keepAlive: KeepAlive

    private val legacyProfileSupport: LegacyProfileSupport

    private val booleanChannel: Channel<Boolean>

    /**
     * Handed out as the mutable type, so any caller of getEnabledFlow can change the value that
     * other collectors see.
     */
    private val enabledFlow: MutableStateFlow<Boolean>

    private val fingerprintHardwareAvailable: FingerprintHardwareAvailable

    private val keyPairEventHandler: KeyPairEventHandler

    /**
     * getFixUpEnabledCheck returns this suspending check without running it, so callers must
     * invoke it from a coroutine, and its answer comes from each run rather than from this class.
     */
    private val fixUpEnabledCheck: suspend () -> Boolean

    private val fixUpEnabledFeature: FixUpEnabledFeature

    private val gravityThemeRepo: GravityThemeRepo

    private val forgotsSdk: ForgotsSdk

    private val deleteProfileEventListener: DeleteProfileEventListener

    private val llaInformationManager: LLAInformationManagerImpl

    private val lookupCallback: suspend (String) -> Result<String>

    private val keyAlias: String

    private val useCaseRepo: UseCaseRepo

    private val publicKeyProvider: () -> Result<PublicKey>

    private val secondaryPublicKeyProvider: () -> Result<PublicKey>

    private val signInConfigProvider: () -> SignInConfig

    private val legacyForgotsClientConfig: LegacyForgotsClientConfig

    private var forgotsClientConfig: ForgotsClientConfig? = null

    private val unitChannel: Channel<Unit>

    /**
     * Star-projected, so getSignInSdk must cast its value. Reading it there starts initialization
     * on the first access, and a value that is not a SignInSdk fails with ClassCastException.
     */
    private val signInSdkLazy: Lazy<*>

    private val encryptor: Encryptor

    private val loginEncryptor: LoginEncryptor

    private val loginUseCase: LoginUseCase

    private val altAuthPreferencesRemote: AltAuthEnrollmentRemote

    private val fingerprintAuthEnrollmentUseCase: FingerprintAuthEnrollmentUseCase

    private val authMethodPrefsUseCase: AuthMethodPrefsUseCase

    private val llaRevokeManager: LLARevokeManager

    private val fixUpUseCase: FixUpUseCase

    private val llaEnrollmentManager: LLAEnrollmentManager

    private val keyPairProvider: () -> Result<KeyPairWrapper>

    /**
     * Worked example from the start state: flowCounter 0 gives flowMirror (0 + 83) % 128 = 83,
     * then 83 + 53 = 136 gives flowCounter 8. Since 136 is even, the division is skipped.
     */
    override fun getGravityThemeRepo(): GravityThemeRepo {
        val i = 2 % 2
        val i1 = flowCounter + 83
        flowMirror = i1 % 128
        val i2 = flowMirror
        val i3 = i1 % 2
        val repo = gravityThemeRepo
        val i4 = i2 + 53
        flowCounter = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 42 / 0
        }
        return repo
    }

    /**
     * Tests flowMirror + 97 before writing the next flowMirror. An odd flowMirror makes the sum
     * even, so i3 is 0. For example, 83 gives flowCounter 52, and then flowMirror (52 + 99) % 128
     * = 23.
     */
    override fun getKeepAlive(): KeepAlive {
        val i = 2 % 2
        val i1 = flowMirror + 97
        var i2 = i1 % 128
        flowCounter = i2
        val i3 = i1 % 2
        val alive = keepAlive
        if (i3 != 0) {
            val i4 = 59 / 0
        }
        i2 += 99
        flowMirror = i2 % 128
        val i4 = i2 % 2
        return alive
    }

    /**
     * Gets the instance through dispatch with this as the only array element, then casts it to
     * ImageUtilsImpl, so a result of any other type throws ClassCastException. The counters move
     * before and after, but nothing is tested here.
     */
    override fun getImageUtils(): ImageUtils {
        val i = 2 % 2
        val i1 = flowCounter + 97
        flowMirror = i1 % 128
        val i2 = i1 % 2
        val impl = dispatch(arrayOf<Any?>(this), 103207190, -103207190,
            System.identityHashCode(this)) as ImageUtilsImpl
        val i3 = flowMirror + 87
        flowCounter = i3 % 128
        val i4 = i3 % 2
        return impl
    }

    /**
     * Both updates start from the same saved flowMirror, so the second write to flowCounter
     * (mirror + 33) replaces the first (mirror + 37). flowMirror itself is left unchanged.
     */
    override fun getForgotsSdk(): ForgotsSdk {
        val i = 2 % 2
        val mirror = flowMirror
        val i1 = mirror + 37
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val sdk = forgotsSdk
        if (i2 != 0) {
            val i3 = 33 / 0
        }
        val i3 = mirror + 33
        flowCounter = i3 % 128
        val i4 = i3 % 2
        return sdk
    }

    /**
     * Only flowMirror changes here. An even flowCounter plus 101 is odd, so the equality test
     * fails and the field is returned.
     */
    override fun getUseCaseRepo(): UseCaseRepo {
        val i = 2 % 2
        val i1 = flowCounter + 101
        flowMirror = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return useCaseRepo
    }

    /**
     * As in getForgotsSdk, the second flowCounter write (mirror + 55) overwrites the first, and
     * neither parity result is tested.
     */
    override fun getBooleanChannel(): Channel<Boolean> {
        val i = 2 % 2
        val mirror = flowMirror
        val i1 = mirror + 71
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val channel = booleanChannel
        val i3 = mirror + 55
        flowCounter = i3 % 128
        val i4 = i3 % 2
        return channel
    }

    /**
     * flowMirror ends as (counter + 21) % 128, which is odd because flowCounter is even. The
     * earlier counter + 111 write is overwritten.
     */
    override fun getFixUpEnabledCheck(): suspend () -> Boolean {
        val i = 2 % 2
        val counter = flowCounter
        val i1 = counter + 111
        flowMirror = i1 % 128
        val i2 = i1 % 2
        val function = fixUpEnabledCheck
        val i3 = counter + 21
        flowMirror = i3 % 128
        val i4 = i3 % 2
        return function
    }

    /**
     * Not part of SignInGraph. Both checks add an odd constant to the odd flowMirror and get even
     * sums, such as 23 + 109 = 132 and 23 + 65 = 88, so neither throws and flowCounter ends as 88.
     */
    fun getAuthMethodPrefsUseCase(): AuthMethodPrefsUseCase {
        val i = 2 % 2
        var mirror = flowMirror
        val i1 = mirror + 109
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val prefsUseCase = authMethodPrefsUseCase
        mirror += 65
        flowCounter = mirror % 128
        if (mirror % 2 != 0) {
            throw NullPointerException()
        }
        return prefsUseCase
    }

    /**
     * Also not an override. It follows the previous accessor but uses flowCounter: even plus 51 or
     * 39 is odd, so the == 0 tests fail. From 88, flowMirror becomes 11 and then 127.
     */
    fun getLoginEncryptor(): LoginEncryptor {
        val i = 2 % 2
        var counter = flowCounter
        val i1 = counter + 51
        flowMirror = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val encryptor = loginEncryptor
        counter += 39
        flowMirror = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return encryptor
    }

    /**
     * Another accessor outside the interface. flowMirror is written and then read back, so
     * flowCounter ends as (flowCounter + 112) % 128, which keeps it even.
     */
    fun getLegacyForgotsClientConfig(): LegacyForgotsClientConfig {
        val i = 2 % 2
        val i1 = flowCounter + 59
        flowMirror = i1 % 128
        val i2 = flowMirror
        val i3 = i1 % 2
        val config = legacyForgotsClientConfig
        val i4 = i2 + 53
        flowCounter = i4 % 128
        val i5 = i4 % 2
        return config
    }

    /**
     * An odd flowMirror plus 27 is even, so the test fails and loginUseCase is returned. Only
     * flowCounter changes.
     */
    override fun getLoginUseCase(): LoginUseCase {
        val i = 2 % 2
        val i1 = flowMirror + 27
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return loginUseCase
    }

    /**
     * Like getUseCaseRepo, it writes only flowMirror and throws only on an even sum, which an even
     * flowCounter plus 33 cannot give.
     */
    override fun getLlaEnrollmentManager(): LLAEnrollmentManager {
        val i = 2 % 2
        val i1 = flowCounter + 33
        flowMirror = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return llaEnrollmentManager
    }

    /**
     * Reads flowCounter back after writing it, so flowMirror ends as (flowMirror + 110) % 128. For
     * example, 23 becomes 58 and then 5.
     */
    override fun getUnitChannel(): Channel<Unit> {
        val i = 2 % 2
        val i1 = flowMirror + 35
        flowCounter = i1 % 128
        val i2 = flowCounter
        val i3 = i1 % 2
        val channel = unitChannel
        val i4 = i2 + 75
        flowMirror = i4 % 128
        val i5 = i4 % 2
        return channel
    }

    /**
     * The division runs only when flowCounter + 71 is even, which would need an odd flowCounter.
     * The final flowMirror comes from the saved counter plus 81.
     */
    override fun getKeyPairEventHandler(): KeyPairEventHandler {
        val i = 2 % 2
        var counter = flowCounter
        val i1 = counter + 71
        flowMirror = i1 % 128
        val i2 = i1 % 2
        val handler = keyPairEventHandler
        if (i2 == 0) {
            val i3 = 72 / 0
        }
        counter += 81
        flowMirror = counter % 128
        val i3 = counter % 2
        return handler
    }

    /**
     * Calls getPersistedProfileManagerImpl between the two counter updates, and the second check
     * reads flowMirror after that call. It passes only if flowMirror is still odd when the call
     * returns.
     */
    override fun getPersistedProfileManager(): PersistedProfileManager {
        val i = 2 % 2
        val i1 = flowMirror + 73
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val impl = getPersistedProfileManagerImpl()
        val i3 = flowMirror + 89
        flowCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return impl
    }

    /**
     * The local scope shadows the field. Both sums come from the same odd flowMirror, so the first
     * test fails and flowCounter ends as (flowMirror + 57) % 128.
     */
    override fun getScope(): CoroutineScope {
        val i = 2 % 2
        var mirror = flowMirror
        val i1 = mirror + 33
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val scope = scope
        mirror += 57
        flowCounter = mirror % 128
        val i2 = mirror % 2
        return scope
    }

    /**
     * Returns the provider itself, so a SignInConfig is produced only when a caller invokes it.
     * flowMirror ends as the updated flowCounter plus 33, which is odd, so the == 0 test fails.
     */
    override fun getSignInConfigProvider(): () -> SignInConfig {
        val i = 2 % 2
        val i1 = flowMirror + 29
        flowCounter = i1 % 128
        val i2 = flowCounter
        val i3 = i1 % 2
        val function = signInConfigProvider
        val i4 = i2 + 33
        flowMirror = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 51 / 0
        }
        return function
    }

    override fun getSignInSdk(): SignInSdk {
        val i = 2 % 2
        val i1 = flowMirror + 21
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val value = signInSdkLazy.value
        // The lazy value is resolved and cast before the parity check; with flowMirror odd the sum
        // is even, so the check never throws.
        if (i2 != 0) {
            val sdk = value as SignInSdk
            throw NullPointerException()
        }
        val sdk = value as SignInSdk
        // Recomputes flowMirror + 21 from the unchanged flowMirror, so this sum equals the first
        // one and the check also passes.
        val i3 = flowMirror + 21
        flowCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return sdk
    }

    /**
     * Builds a new SignInEvents on every call instead of reusing one. The counter update comes
     * after construction and is not tested.
     */
    override fun getSignInEvents(): SignInEvents {
        val i = 2 % 2
        val events = SignInEvents()
        val i1 = flowCounter + 5
        flowMirror = i1 % 128
        val i2 = i1 % 2
        return events
    }

    /**
     * Both writes start from the saved flowCounter, so flowMirror ends as (counter + 83) % 128 and
     * the earlier counter + 119 value is overwritten.
     */
    override fun getEnabledFlow(): MutableStateFlow<Boolean> {
        val i = 2 % 2
        val counter = flowCounter
        val i1 = counter + 119
        flowMirror = i1 % 128
        val i2 = i1 % 2
        val flow = enabledFlow
        val i3 = counter + 83
        flowMirror = i3 % 128
        val i4 = i3 % 2
        return flow
    }
}
