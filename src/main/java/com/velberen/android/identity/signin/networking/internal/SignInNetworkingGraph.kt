/*
 * Builds the sign-in networking clients (login, logout, user profile, alternative-auth enrollment,
 * revocation and preferences) over two SimpleStack instances that share the same base URL. One
 * stack wraps the incoming NetworkStack with sign-in audit logging headers taken from the use case
 * repo. The other uses the NetworkStack exactly as passed in. Both stacks are lazy, so each is
 * built once, on first access while the remotes are initialized, and is then shared by every
 * remote that uses it. One Serialization instance supplies all request serializers and response
 * deserializers.
 */
package com.velberen.android.identity.signin.networking.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.networking.internal.utils.Utf8DoubleUrlEncoder
import com.velberen.android.identity.signin.networking.internal.utils.Utf8UrlEncoder
import com.velberen.android.identity.signin.networking.internal.utils.withSignInAuditLoggingHeaders
import com.velberen.nucleus.net.NetworkStack
import java.security.PublicKey
import kotlin.Result

/**
 * Only the login and logout remotes are exposed here; the other remotes can be reached only
 * through the Impl type.
 */
internal interface SignInNetworkingGraph {
    val loginRemote: LoginRemote
    val logoutRemote: LogoutRemote

    /**
     * key becomes the base URL of both stacks, and saveState is passed only to Serialization.
     */
    class Impl(
        key: String,
        networkStack: NetworkStack,
        logger: IdentityLogger,
        deviceInfoProvider: suspend () -> DeviceInfo,
        signInUrlPaths: SignInUrlPaths,
        errorHandler: ErrorHandler,
        analyticsHandler: IdentityAnalyticsHandler,
        keyPairEventHandler: KeyPairEventHandler,
        sessionProvider: suspend () -> IdentitySession,
        useCaseRepo: UseCaseRepo,
        checkFlag: () -> Boolean,
        dpopSdk: DpopSdk,
        enrollKeySupplier: () -> Result<PublicKey>,
        revokeKeySupplier: () -> Result<PublicKey>,
        sessionIdProvider: () -> String,
        saveState: Boolean = false
    ) : SignInNetworkingGraph {
        private val signInUrlPaths = signInUrlPaths
        /**
         * This property has the same name as the constructor parameter, so inside initializers the
         * bare name means the unwrapped parameter; the wrapped stack must be reached as
         * this.networkStack.
         */
        private val networkStack = networkStack.withSignInAuditLoggingHeaders(useCaseRepo)
        // Stack over the network stack wrapped with the use case repo
        private val stack = lazy { buildNetworkStack(key, this.networkStack) }
        // Stack over the network stack as passed in
        private val tempStack = lazy { buildNetworkStack(key, networkStack) }
        /**
         * This must be declared before the remotes, because their initializers call it while the
         * object is being constructed.
         */
        private val serialization = Serialization(logger, errorHandler, saveState)
        private val utf8UrlEncoder = Utf8UrlEncoder()
        private val utf8DoubleUrlEncoder = Utf8DoubleUrlEncoder()

        /**
         * Uses the audit-header stack. Providers such as device info, session, the DPoP flag and
         * the session id are passed as functions, so none of them is called during construction.
         */
        override val loginRemote = LoginRemote(
            stack = buildStack(),
            logger = logger,
            loginNetworkRequestSerializer = serialization.getLoginRequestSerializer(),
            loginNetworkResponseDeserializer = serialization.getLoginNetworkResponseDeserializer(),
            deviceInfoProvider = deviceInfoProvider,
            signInUrlPaths = this.signInUrlPaths,
            getIdentitySession = sessionProvider,
            dpopSdk = dpopSdk,
            isDpopEnabledForSignIn = checkFlag,
            analyticsHandler = analyticsHandler,
            keyPairHandler = keyPairEventHandler,
            discoverSsoMigrationUid = sessionIdProvider
        )

        /**
         * Runs over the unwrapped stack and uses the single UTF-8 encoder, unlike the
         * alternative-auth remotes, which use the double encoder.
         */
        val userProfileRemote = UserProfileRemote(
            buildTempStack(),
            logger,
            signInUrlPaths.tokenUrlBuilder,
            signInUrlPaths.redirectUrlBuilder,
            utf8UrlEncoder,
            serialization.getProfilePictureResponseDeserializer(),
            serialization.getUserProfileResponseDeserializer()
        )

        /**
         * Uses the audit-header stack; enrollKeySupplier is passed on as a function, so its Result
         * is not evaluated here.
         */
        val altAuthEnrollmentRemote = AltAuthEnrollmentRemote(
            buildStack(),
            signInUrlPaths.getAltAuthEnrollmentPath(),
            logger,
            deviceInfoProvider,
            serialization.getEnrollmentRequestSerializer(),
            serialization.getEnrollmentResponseDeserializer(),
            serialization.getResetPatternResponseDeserializer(),
            utf8DoubleUrlEncoder,
            dpopSdk,
            enrollKeySupplier,
        )

        /**
         * Uses the audit-header stack and takes the separate revoke key supplier.
         */
        val altAuthRevokeRemote = AltAuthRevokeRemote(
            buildStack(),
            signInUrlPaths.getRevokePath(),
            serialization.getRevokeRequestSerializer(),
            serialization.getRevokeResponseDeserializer(),
            dpopSdk,
            revokeKeySupplier
        )

        /**
         * Runs over the unwrapped stack and receives the whole SignInUrlPaths rather than a single
         * path.
         */
        override val logoutRemote = LogoutRemote(
            buildTempStack(),
            serialization.getLogoutResponseDeserializer(),
            deviceInfoProvider,
            logger,
            errorHandler,
            signInUrlPaths
        )

        val altAuthPreferencesRemote = AltAuthPreferencesRemote(
            buildStack(),
            logger,
            deviceInfoProvider,
            utf8DoubleUrlEncoder,
            serialization.getPreferencesResponseDeserializer(),
            signInUrlPaths.getAltAuthPreferencesPath(),
            serialization.getPreferenceRequestSerializer(),
            serialization.getPreferencesUpdateResponseDeserializer()
        )

        /**
         * The lazy fields are declared above the remotes that call this. If they were moved below
         * the remotes, the delegate would still be null during construction and the call would
         * throw.
         */
        private fun buildStack() = stack.value

        private fun buildTempStack() = tempStack.value

        companion object {
            /**
             * Each call produces a new SimpleStack; the lazy fields ensure this runs at most once
             * per stack.
             */
            private fun buildNetworkStack(
                key: String,
                networkStack: NetworkStack
            ): SimpleStack {
                return SimpleStack.builder()
                    .baseUrl(key)
                    .networkStack(networkStack)
                    .build()
            }
        }
    }
}
