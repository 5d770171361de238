/*
 * Builds two kinds of object through one shared dispatch function. wrapWithFallback wraps a
 * suspend endpoint-type source together with a fallback, and createChallengeEndpointTypeGraph
 * builds a ChallengeEndpointTypeGraphImpl from a registry, a logger and two suspend providers.
 * Both pack their arguments into an Array<Any?> in a fixed order, and the chosen builder casts the
 * slots back by position.
 */
@file:JvmName("SmartStepUpFeatureGraphKt")
@file:Suppress("UNCHECKED_CAST")

package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger

/**
 * dispatchStateStub stays even, because wrapEndpointType is its only writer and stores an even
 * value there.
 */
private var dispatchState = 1
private var dispatchStateStub = 0

/** Chooses which builder runs from the three selector values. */
fun dispatch(receiver: Array<Any?>, item2: Int, item1: Int, item: Int): Any {
    val notItem1 = item1.inv()
    val notItem = item.inv()
    // Bitwise identities reduce this expression to item2 + item1 (with Int wrap-around) for any
    // item, so the time value has no effect: -2074139482 + 2074139482 = 0 selects
    // wrapEndpointType, and 1150795185 - 1150795184 = 1 selects buildGraph.
    return if (item2 * 960 + item1 * -1917 + ((notItem1 or notItem).inv() or (item2 or item).inv()) * 959 +
        notItem1 * -959 + ((item2 or notItem).inv() or (notItem1 or item).inv()) * 959 != 1
    ) {
        wrapEndpointType(receiver)
    } else {
        buildGraph(receiver)
    }
}

private fun wrapEndpointType(args: Array<Any?>): Any {
    // Slot 0 holds the receiver lambda and slot 1 the fallback, in the order wrapWithFallback
    // packs them.
    val source = args[0] as suspend () -> ChallengeEndpointType
    val fallback = args[1] as suspend () -> Any?
    dispatchState = (dispatchStateStub + 33) % 128
    val wrapped = NonNullFullyQualifiedEventNameGetChallengeEndpointType(source, fallback)
    // With dispatchStateStub even, dispatchState is odd and next is even, so the throw is skipped;
    // from 0, dispatchState is 33 and next is 56.
    val next = dispatchState + 23
    dispatchStateStub = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return wrapped
}

private fun buildGraph(args: Array<Any?>): Any {
    // Slot order must match createChallengeEndpointTypeGraph: registry, logger, value provider,
    // flag provider.
    val registry = args[0] as IdentityFeatureRegistry
    val logger = args[1] as IdentityLogger
    val valueProvider = args[2] as suspend () -> Any?
    val flagProvider = args[3] as suspend () -> Boolean
    dispatchState = (dispatchStateStub + 25) % 128
    val graph = ChallengeEndpointTypeGraphImpl(registry, logger, valueProvider, flagProvider)
    dispatchState = (dispatchStateStub + 3) % 128
    return graph
}

fun (suspend () -> ChallengeEndpointType).wrapWithFallback(
    fallback: suspend () -> Any?,
): suspend () -> ChallengeEndpointType =
    dispatch(arrayOf<Any?>(this, fallback), -2074139482, 2074139482, System.currentTimeMillis().toInt())
        as suspend () -> ChallengeEndpointType

fun createChallengeEndpointTypeGraph(
    registry: IdentityFeatureRegistry,
    logger: IdentityLogger,
    valueProvider: suspend () -> Any?,
    flagProvider: suspend () -> Boolean,
): ChallengeEndpointTypeGraph =
    dispatch(
        arrayOf<Any?>(registry, logger, valueProvider, flagProvider),
        1150795185,
        -1150795184,
        System.currentTimeMillis().toInt(),
    ) as ChallengeEndpointTypeGraph
