/*
 * Builds the challenge networking objects from two base URLs that share one network stack. The
 * primary and secondary stacks are built at construction. The smart step-up remotes use both
 * stacks and are wrapped with analytics tied to key-pair timed events. The one-time-pin remote
 * uses only the secondary stack and is created the first time it is read. Callers of the interface
 * get the analytics-wrapped remotes, not the raw public field.
 */
package com.velberen.android.identity.challenge.internal.network

import com.velberen.android.identity.challenge.network.internal.Serialization
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.createTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.smartstepup.CreateSmartStepUpRemotesImpl
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.internal.withAnalytics
import com.velberen.nucleus.net.NetworkStack

internal class ChallengeNetworkGraphImpl(
    secondaryUrl: String,
    primaryUrl: String,
    networkStack: NetworkStack,
    keyPairEventHandler: KeyPairEventHandler,
    private val logger: IdentityLogger,
    @JvmField var dispatchers: IdentityDispatchers,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val challengeSessionProvider: suspend () -> ChallengeSession?,
    isJsonProassinLogEnabled: Boolean,
    sdk: DpopSdk,
    isBypassChallenge: suspend () -> Boolean,
) : ChallengeNetworkGraph {

    /**
     * Both stacks reuse the same networkStack and differ only in their base URL.
     */
    private val primaryStack: SimpleStack =
        SimpleStack.builder().baseUrl(primaryUrl).networkStack(networkStack).build()

    private val secondaryStack: SimpleStack =
        SimpleStack.builder().baseUrl(secondaryUrl).networkStack(networkStack).build()
    private val keyPairTimedEventHandling: KeyPairTimedEventHandling =
        createTimedEventHandling(keyPairEventHandler, logger)

    /**
     * The challenge session is fetched each time the lambda runs, not here; if the provider
     * returns null, requireNotNull throws IllegalArgumentException at request time rather than
     * during construction.
     */
    @JvmField
    var smartStepUpRemotesImpl: SmartStepUpRemotes = CreateSmartStepUpRemotesImpl(
        primaryStack = primaryStack,
        secondaryStack = secondaryStack,
        logger = logger,
        challengeSession = { requireNotNull(challengeSessionProvider()) },
        deviceInfo = deviceInfoProvider,
        logEnabled = isJsonProassinLogEnabled,
        dpopSdk = sdk,
        isEligible = isBypassChallenge,
    ).invoke()

    /**
     * This wraps the instance held at construction time, so assigning a new value to
     * smartStepUpRemotesImpl later does not change what smartStepUpRemotes returns.
     */
    private val smartStepUpRemotesWithAnalytics = smartStepUpRemotesImpl.withAnalytics(keyPairTimedEventHandling)

    /**
     * The lazy block runs only after construction, so serialization, declared below, is already
     * initialized when it is read.
     */
    private val oneTimePinRemoteInstance by lazy { createOneTimePinRemote() }
    private val serialization = Serialization(logger)



    override val smartStepUpRemotes: SmartStepUpRemotes
        get() = smartStepUpRemotesWithAnalytics

    override val oneTimePinRemote: OneTimePinRemote
        get() = oneTimePinRemoteInstance


    /**
     * Every serializer and deserializer comes from the one Serialization instance, so they all
     * share its logger; the endpoints resolve against the secondary base URL only.
     */
    private fun createOneTimePinRemote(): OneTimePinRemote {
        val endpointProvider = EndpointProvider(secondaryStack)
        return OneTimePinRemote(
            endpointProvider = endpointProvider,
            eligibilityDeserializer = serialization.eligibilityResponseDeserializer,
            verificationRequestSerializer = serialization.verificationRequestSerializer,
            verificationDeserializer = serialization.verificationResponseDeserializer,
            validatePinDeserializer = serialization.validatePinResponseDeserializer,
            validatePinSerializer = serialization.validatePinRequestSerializer,
            bypassSerializer = serialization.validateBypassRequestSerializer,
            bypassDeserializer = serialization.validateBypassResponseDeserializer,
            contactlessSerializer = serialization.validateContactlessRequestSerializer,
            contactlessDeserializer = serialization.validateContactlessResponseDeserializer,
            deviceInfoProvider = deviceInfoProvider,
        )
    }
}
