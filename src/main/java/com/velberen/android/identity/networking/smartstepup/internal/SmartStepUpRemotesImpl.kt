/*
 * Builds the three smart step-up remotes over one shared identity-builder API client and one
 * shared Serialization, and returns the same cached instance from each accessor. All three get the
 * same challengeSessionProvider, so they resolve challenge sessions from one source. The
 * initiate-challenge and validate remotes are built when this object is constructed. The
 * eligibility remote is built on its first request.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.identitybuilder.create
import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.data.Serialization

/** Default implementation that wires the smart step-up remotes to the identity-builder API. */
internal class SmartStepUpRemotesImpl(
    stack: SimpleStack,
    identityStack: SimpleStack,
    logger: IdentityLogger,
    challengeSessionProvider: suspend () -> ChallengeSession,
    deviceInfoProvider: (suspend () -> DeviceInfo)?,
    baseUrl: String,
    appKey: String,
    sessionId: String,
    debugMode: Boolean,
    isSandbox: Boolean,
    dpopSdk: DpopSdk,
    eligibilityProvider: suspend () -> Boolean,
) : SmartStepUpRemotes {

    /**
     * Passed positionally, so identityStack must stay before stack; swapping them would hand each
     * stack to the other's parameter.
     */
    private val api = IdentityBuilderStatefulApi.create(
        identityStack, stack, baseUrl, appKey, sessionId, isSandbox, logger, dpopSdk, eligibilityProvider
    )

    private val serialization = Serialization(logger)

    // The device info provider is only required once the eligibility remote is first used.
    private val eligibilityRemote: SmartStepUpEligibilityRemote by lazy {
        // The serializer and deserializer come from the shared Serialization, while the other two
        // remotes receive the whole Serialization object.
        SmartStepUpEligibilityRemoteImpl(
            api = api,
            deviceInfoProvider = deviceInfoProvider!!,
            challengeSessionProvider = challengeSessionProvider,
            serializer = serialization.eligibilityRequestBodySerializer(),
            deserializer = serialization.getEligibilityResponseDeserializer()
        )
    }

    /**
     * debugMode is passed through as this remote's bypassNetwork flag.
     */
    private val initiateChallengeRemote: SmartStepUpInitiateChallengeRemote = SmartStepUpInitiateChallengeRemoteImpl(
        identityBuilderApi = api,
        serialization = serialization,
        sessionProvider = challengeSessionProvider,
        bypassNetwork = debugMode,
        logger = logger
    )

    private val validateRemote: SmartStepUpValidateRemote = SmartStepUpValidateRemoteImpl(
        api = api,
        serialization = serialization,
        sessionProvider = challengeSessionProvider,
        logger = logger
    )

    /**
     * If deviceInfoProvider was null, the first call throws NullPointerException. The default lazy
     * caches no value after a failed build, so each later call tries again and throws again.
     */
    override fun eligibilityRemote(): SmartStepUpEligibilityRemote = eligibilityRemote

    override fun initiateChallengeRemote(): SmartStepUpInitiateChallengeRemote = initiateChallengeRemote

    override fun validateRemote(): SmartStepUpValidateRemote = validateRemote
}
