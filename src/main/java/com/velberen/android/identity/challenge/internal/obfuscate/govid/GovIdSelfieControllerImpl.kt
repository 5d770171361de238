/*
 * Implements GovIdGraph by holding the constructor arguments and turning them into a single
 * GovIdSelfieChallenge only when it is first requested. The arguments are captured by the lazy
 * initializer rather than stored as fields. Every getSelfieChallenge call returns that one
 * instance, so the challenge built on first access is shared by all callers.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid

import android.content.Context

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.nucleus.net.NetworkStack

import kotlinx.coroutines.CoroutineScope

/**
 * Creates the Selfie Challenge, which is lazily instantiated.
 */
internal class GovIdSelfieControllerImpl(
    scope: CoroutineScope,
    context: Context,
    stack: NetworkStack,
    sessionId: String,
    tenantId: String,
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger,
    analyticsHandler: IdentityAnalyticsHandler,
    keyPairEventHandler: KeyPairEventHandler,
    keepAlive: KeepAlive,
    featureRegistry: IdentityFeatureRegistry,
    smartStepUpRemotes: SmartStepUpRemotes,
    gravityEnabled: Boolean,
    themeRepo: GravityThemeRepo,
    dpopSdk: DpopSdk,
    challengeStatusRepo: ChallengeStatusRepo
) : GovIdGraph {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build exactly one
     * CodeSentClock; if construction throws, the exception propagates and the next access tries
     * again. JvmName gives this property's getter a JVM name distinct from the overriding
     * getSelfieChallenge method.
     */
    @get:JvmName("lazySelfieChallenge")
    private val selfieChallenge: GovIdSelfieChallenge by lazy {
        // The positional null sits between dispatchers and smartStepUpRemotes; argument order must
        // match CodeSentClock's constructor exactly, since several neighbours share types and a
        // swap may still compile.
        CodeSentClock(
            scope,
            context,
            stack,
            sessionId,
            tenantId,
            analyticsHandler,
            keyPairEventHandler,
            keepAlive,
            featureRegistry,
            dispatchers,
            null,
            smartStepUpRemotes,
            gravityEnabled,
            themeRepo,
            dpopSdk,
            challengeStatusRepo,
            logger
        )
    }

    /**
     * The first call runs CodeSentClock's construction on the caller's thread; later calls just
     * return the cached instance.
     */
    override fun getSelfieChallenge(): GovIdSelfieChallenge = selfieChallenge
}
