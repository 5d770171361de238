/*
 * Declares the network dependencies of the challenge flow as an interface exposing the smart
 * step-up remotes and the one-time PIN remote. A companion factory builds a
 * ChallengeNetworkGraphImpl from a network stack, logger, dispatchers, a DPoP SDK and several
 * suspend providers.
 */
package com.velberen.android.identity.challenge.internal.network

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.nucleus.net.NetworkStack

internal interface ChallengeNetworkGraph {
    val smartStepUpRemotes: SmartStepUpRemotes
    val oneTimePinRemote: OneTimePinRemote

    companion object {
        /**
         * The three suspend lambdas are passed on without being invoked, so device info, the
         * challenge session and the bypass decision are read only when the implementation calls
         * them, not at build time. Named arguments keep the two same-typed strings from being
         * swapped if the constructor's parameter order changes.
         */
        internal fun build(
            networkStack: NetworkStack,
            identityLogger: IdentityLogger,
            keyPairEventHandler: KeyPairEventHandler,
            clientId: String,
            baseUrl: String,
            deviceInfoProvider: suspend () -> DeviceInfo,
            readChallengeSessionProvider: suspend () -> ChallengeSession,
            dispatchers: IdentityDispatchers,
            smartStepUpEnabled: Boolean,
            dpopSdk: DpopSdk,
            bypassValidator: suspend () -> Boolean,
        ): ChallengeNetworkGraph =
            ChallengeNetworkGraphImpl(
                secondaryUrl = clientId,
                primaryUrl = baseUrl,
                networkStack = networkStack,
                keyPairEventHandler = keyPairEventHandler,
                logger = identityLogger,
                dispatchers = dispatchers,
                deviceInfoProvider = deviceInfoProvider,
                challengeSessionProvider = readChallengeSessionProvider,
                isJsonProassinLogEnabled = smartStepUpEnabled,
                sdk = dpopSdk,
                isBypassChallenge = bypassValidator,
            )
    }
}
