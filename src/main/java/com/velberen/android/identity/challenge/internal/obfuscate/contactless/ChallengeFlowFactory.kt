/*
 * Assembles the contactless number-check actions from three pieces: an endpoint-type loader built
 * from each challenge id's session repository, a card validator built over the key-pair handler,
 * server verifier and session provider, and a graph lookup that goes through the same id-graph
 * factory. createFlow itself never calls the id-graph factory; the endpoint loader and graph
 * lookup call it only when given a challenge id.
 */
@file:JvmName("ChallengeFlowFactory")

package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.resolveType
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.events.KeyPairEventHandler

fun createFlow(
    nfcServerVerifier: OneTimePinRemote,
    keyPairEventHandler: KeyPairEventHandler,
    nfcChallengeIdProvider: suspend (challengeId: String) -> ChallengeSession,
    idGraphFactory: (challengeId: String) -> ChallengeIdGraph,
): NumberCheckActions {
    // Resolves the contactless endpoint type for a challenge id and hands it back as a suspend loader.
    val endpointTypeLoader: suspend (challengeId: String) -> suspend () -> ChallengeEndpointType = { challengeId ->
        val endpointType = ChallengeMethod.Contactless().resolveType(
            idGraphFactory(challengeId).sessionRepo()
        )
        val loader: suspend () -> ChallengeEndpointType = { endpointType }
        loader
    }
    // The endpoint type is resolved when the outer loader runs, so the inner loader it returns
    // yields that same value on every call without reading the session repository again.
    return NumberCheckActions(
        endpointTypeMatcher = endpointTypeLoader,
        nfcCardValidator = ContactlessValidatorImpl(keyPairEventHandler, nfcServerVerifier, nfcChallengeIdProvider),
        idGraphFactory = { id -> resolveGraph(idGraphFactory, id) },
    )
}

/**
 * Each lookup calls idGraphFactory again rather than reusing the graph the endpoint loader
 * obtained for the same id.
 */
fun resolveGraph(idGraphFactory: (challengeId: String) -> ChallengeIdGraph, id: String): ContactlessGraph {
    return idGraphFactory(id).contactlessGraph()
}
