/*
 * Assembles the sign-in dependency graph for one instance. Most collaborators arrive through the
 * constructor and are either exposed as SignInGraph overrides or reached through private getters.
 * A few objects are built once here and shared for the instance's lifetime: the encryptors, the
 * payload-id and login-result repos, the networking graph, the profile image manager and the two
 * channels. The login encryptor calls back into retrievePrivateKey, which combines the timed
 * key-pair handling with the key-pair provider to encode a private key for a payload. Lazy
 * dependencies are resolved only when a getter first reads them.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import android.media.AudioTrack
import android.util.TypedValue
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.provider.analytics.newrelic.AppToAppLoginEvents
import com.velberen.android.identity.apptoapp.resolver.AppToAppResolver
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.utils.castKeyPair
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dpop.implementation.internal.sign.retrievePrivateKeyAndEncode
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.userprofile.PersistedProfileImageManager
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.TokenRefreshUseCase
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.lla.LLCEncryptionImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import java.security.PublicKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Two analytics handlers are injected separately. The overridden analyticsHandler is what
 * SignInGraph consumers see, while identityAnalyticsHandler is what the networking graph receives.
 */
internal class SignInSdkWithGraph(
    private val context: Context,
    private val scope: CoroutineScope,

    override val analyticsHandler: IdentityAnalyticsHandler,
    private val identityAnalyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val sessionProvider: suspend () -> IdentitySession,
    private val profileKey: String,
    private val keyPairTimedEventHandlingLazy: Lazy<KeyPairTimedEventHandling>,
    private val resolverLazy: Lazy<AppToAppResolver>,
    private val logger: IdentityLogger,
    private val keyPairWrapperProvider: () -> Result<KeyPairWrapper>,
    private val profileUtils: ProfileUtils,
    private val publicKeyProvider: () -> Result<PublicKey>,
    override val persistedProfileDatabase: PersistedProfileDatabase,
    override val authenticatedSessionRepo: AuthenticatedSessionRepoImpl,
    private val activeProfileDb: ActiveProfileDb,
    override val llcEncryption: LLCEncryptionImpl,
    override val loginUseCase: LoginUseCase,
    private val tokenRefreshUseCase: TokenRefreshUseCase,
    override val fixUpUseCase: FixUpUseCase,
    override val logoutUseCase: LogoutUseCase,
    override val biometricEnrollmentManager: BiometricEnrollmentManager,
    private val altAuthEnrollmentRemote: AltAuthEnrollmentRemote,
    private val altAuthRevokeRemote: AltAuthRevokeRemote,
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote,
    private val sureSwipeDecommissionFlagCache: SureSwipeDecommissionFlagCache,
    private val llaRevokeUseCase: LLARevokeUseCaseImpl,
) : SignInGraph {



    // Must stay declared before loginEncryptor. Property initializers run in source order, so
    // moving it below would hand LoginEncryptor a null encryptor.
    private val encryptor = Encryptor(deviceInfoProvider)

    // Given a function reference rather than a key, so the private key is fetched only when the
    // encryptor asks for it, once per payload.
    private val loginEncryptor = LoginEncryptor(
        retrievePrivateKey = ::retrievePrivateKey,
        encryptor = encryptor,
    )

    private val appToAppPayloadIdRepo = AppToAppPayloadIdRepo()

    private val loginResultRepo = LLALoginResultRepo()

    // The resolver is passed as a lambda, not a value, so building this graph does not force
    // resolverLazy during construction. It is resolved only when the networking code first calls
    // it.
    private val networkingGraph: SignInNetworkingGraph = SignInNetworkingGraphImpl(
        identityAnalyticsHandler = identityAnalyticsHandler,
        getAppToAppResolver = { getAppToAppResolver() },
        deviceInfoProvider = deviceInfoProvider,
        logger = logger,
    )

    override val profileImageManager = PersistedProfileImageManager(context = context)

    // Channel() with no capacity is a rendezvous channel, so a send suspends until some collector
    // receives the event.
    override val profileSwitcherChannel = Channel<ProfileSwitcherEvent>()

    // Same rendezvous behaviour as profileSwitcherChannel: a refresh signal is not buffered and
    // waits for a receiver.
    override val refreshChannel = Channel<Unit>()

    private fun getAppToAppPayloadIdRepo(): AppToAppPayloadIdRepo {
        return appToAppPayloadIdRepo
    }

    private fun getAltAuthEnrollmentRemote(): AltAuthEnrollmentRemote {
        return altAuthEnrollmentRemote
    }

    private fun getLoginResultRepo(): LLALoginResultRepo {
        return loginResultRepo
    }

    // The first call initializes the Lazy, and later calls return that same resolver instance.
    private fun getAppToAppResolver(): AppToAppResolver {
        return resolverLazy.value
    }

    private fun getIdentityAnalyticsHandler(): IdentityAnalyticsHandler {
        return identityAnalyticsHandler
    }

    private fun getDeviceInfoProvider(): suspend () -> DeviceInfo {
        return deviceInfoProvider
    }

    private fun getTokenRefreshUseCase(): TokenRefreshUseCase {
        return tokenRefreshUseCase
    }

    // Unlike the other getters this one is not private, so code outside the class can reach the
    // injected handler directly.
    fun getKeyPairEventHandler(): KeyPairEventHandler {
        return keyPairEventHandler
    }

    private fun getSessionProvider(): suspend () -> IdentitySession {
        return sessionProvider
    }

    private fun getContext(): Context {
        return context
    }

    // Builds a new SignInEvents, with a new builder, on every call. Nothing is cached, so callers
    // should not rely on getting the same instance back.
    override fun getSignInEvents(): SignInEvents {
        return SignInEvents(
            signInBuilder = SignInSdkCreateSignInBuilder(
            )
        )
    }

    private fun getEncryptor(): Encryptor {
        return encryptor
    }

    // Reading the Lazy here is what first initializes the timed event handling, and that happens
    // only when a private key is actually requested.
    private fun getKeyPairTimedEventHandling(): KeyPairTimedEventHandling {
        return keyPairTimedEventHandlingLazy.value
    }

    private fun retrievePrivateKey(payload: String) = getKeyPairTimedEventHandling().let { handling ->
        // The key label is decoded at runtime
        val out = arrayOfNulls<Any>(1)
        // The result is written into the single slot of out rather than returned. The next line
        // casts that slot to String, so anything else there throws ClassCastException.
        decodeBytes(null, true, intArrayOf(), out)
        retrievePrivateKeyAndEncode(handling, payload, (out[0] as String).intern()) {
            // Each invocation of this lambda asks keyPairWrapperProvider for a fresh Result and
            // has castKeyPair narrow it to the ECKeyPair type.
            castKeyPair(keyPairWrapperProvider.invoke(), KeyPairWrapper.ECKeyPair::class)
        }
    }

    private fun reportKeyPairEvent() {
        val handler = getKeyPairEventHandler()
        val events = getSignInEvents()
        // These two float results only feed sign tests below. Each if-chain maps its float to 1, 0
        // or -1, which then shifts a fixed offset passed to decodeChars.
        val minVolume = AudioTrack.getMinVolume()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The event name is decoded at runtime
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
            charArrayOf(),
            42 - ExpandableListView.getPackedPositionType(0L),
            true,
            115 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            out,
        )
        // Builds the event through a freshly created SignInEvents, because getSignInEvents does
        // not cache. The interned name is then passed to the injected key-pair handler.
        handler.report(events.createEvent((out[0] as String).intern()))
    }

    companion object {
        /**
         * Both session-tag helpers delegate to the same sessionTag() call, so they return whatever
         * that function yields with no extra processing.
         */
        private fun createSessionTag(): String {
            return sessionTag()
        }

        private fun requestSessionTag(): String {
            return sessionTag()
        }

        /**
         * Returns a new AppToAppLoginEvents on each call, with no instance shared between callers.
         */
        private fun createAppToAppLoginEvents(): AppToAppLoginEvents {
            return AppToAppLoginEvents()
        }
    }
}
