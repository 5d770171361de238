/*
 * Resolves a Feature against a per-client flag table. The result is a copy whose defaultValue is
 * the flag stored for this dispatcher's client, or the unchanged feature when either lookup
 * misses. The private fields are read back through the static dispatch function, which turns three
 * integers into a selector and returns the client, the table or the resolver of the CallDispatcher
 * in args[0]. resolverFn hands out the resolver. The resolver's collector calls dispatch again to
 * fetch the table and the client.
 */
package com.velberen.android.identity.challenge.internal.obfuscate

import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.featureregistry.Feature

class CallDispatcher(private val client: IdentityClient) {
    /**
     * Inner keys are feature names produced by mapKeys; if two features share a name, the later
     * entry wins.
     */
    private val features: Map<String, Map<IdentityClient, Boolean>> =
        emptyMap<Feature, Map<IdentityClient, Boolean>>().mapKeys { it.key.name }
    /**
     * Bound to a collector that keeps this instance, so each call reads the dispatcher's current
     * fields through dispatch.
     */
    private val resolver: suspend (Feature) -> Feature = FeatureFilterCollector(this)::collect
    private class FeatureFilterCollector(
        private val owner: CallDispatcher
    ) {
        @Suppress("UNCHECKED_CAST")
        suspend fun collect(feature: Feature): Feature {
            // A missing name or missing client entry falls through the safe calls to the elvis
            // operator, which returns the original feature.
            return (CallDispatcher.dispatch(arrayOf(owner), -428691822, 428691824, System.currentTimeMillis().toInt())
                    as Map<String, Map<IdentityClient, Boolean>>)[feature.name]
                ?.get(CallDispatcher.dispatch(arrayOf(owner), -420785098, 420785099, System.currentTimeMillis().toInt()) as IdentityClient)
                ?.let {
                    // Feature with the client-specific flag applied
                    feature.copy(defaultValue = it)
                } ?: feature
        }
    }

    @Suppress("UNCHECKED_CAST")
    val resolverFn: suspend (Feature) -> Feature
        get() = dispatch(arrayOf(this), -1835731556, 1835731556, System.identityHashCode(this)) as suspend (Feature) -> Feature

    companion object CallDispatcherProxy {
        // Selects a field of args[0] from the three keys: 1 -> client, 2 -> features, otherwise the resolver
        @JvmStatic
        fun dispatch(args: Array<Any?>, input: Int, mask: Int, signal: Int): Any? {
            val notInput = input.inv()
            val notMask = mask.inv()
            val notInputOrSignal = (input or signal).inv()
            // Int arithmetic wraps on overflow, so the selector is exact modulo 2^32.
            val selector = input * 881 + mask * 881 +
                    ((notMask or signal).inv() or ((notInput or notMask).inv() or (notInput or signal).inv())) * -880 +
                    (mask or (notInput or signal.inv()).inv() or notInputOrSignal) * -880 +
                    notInputOrSignal * 880
            return when (selector) {
                1 -> (args[0] as CallDispatcher).client
                2 -> (args[0] as CallDispatcher).features
                else -> (args[0] as CallDispatcher).resolver
            }
        }
    }
}
