/*
 * Declares the long-lived-access login use case through its constructor dependencies alone. These
 * cover a coroutine scope, analytics and sign-in event handlers, and challenge handling. They also
 * cover session, profile, login and logout collaborators, plus LLA information, result and status
 * repositories and LLCEncryption. Key material is supplied as functions: one generates a JTI
 * string, one returns the DPoP client public key, and one maps a string to an encoded private key.
 * Each of these returns a Result so that failures can be reported without throwing.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.lla.LLAInformationManager
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.lla.LLCEncryption
import kotlinx.coroutines.CoroutineScope
import java.security.PublicKey
import kotlin.Result

/**
 * llaAccessible is a fixed flag taken at construction, so changing it requires building a new
 * instance.
 */
internal class LLALoginUseCase(
    private val scope: CoroutineScope,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val newRelicEventHandler: KeyPairEventHandler,
    private val challenge: ChallengeSdk,
    private val authenticatedSessionRepo: AuthenticatedSessionRepo,
    private val logoutUseCase: LogoutUseCase,
    private val signInEvents: SignInEvents,
    private val llaInformationManager: LLAInformationManager,
    private val llaLoginResultRepo: LLALoginResultRepo,
    private val llaStatusRepo: LLAStatusRepo,
    private val llcEncryption: LLCEncryption,
    private val loginUseCase: LoginUseCase,
    private val jtiGenerator: () -> String,
    private val getDpopClientKey: () -> Result<PublicKey>,
    private val retrievePrivateKeyAndEncode: (String) -> Result<String>,
    private val llaAccessible: Boolean,
    private val persistedProfileManager: PersistedProfileManager,
    private val client: IdentityClient
)
