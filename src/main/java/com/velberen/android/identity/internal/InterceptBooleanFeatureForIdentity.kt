package com.velberen.android.identity.internal

import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.featureregistry.Feature

internal class InterceptBooleanFeatureForIdentity constructor(private val client: IdentityClient) {

    // Boolean overrides per identity client, keyed by feature name
    private val filterMap: Map<String, Map<IdentityClient, Boolean>> = mapOf(
        Feature.analyticFeatures().feature to
            mapOf(IdentityClient.ONE to false, IdentityClient.TWO to true)
    ).mapKeys { it.key.name }

    // Replaces the feature's flag with the override for this client, if one exists
    private val lookup: suspend (Feature) -> Feature = { source ->
        val byClient: Map<IdentityClient, Boolean>? = filterMap[source.name]
        val clientFlag: Boolean? = byClient?.get(client)
        if (clientFlag != null) {
            source.copy(defaultValue = clientFlag)
        } else {
            source
        }
    }

    fun getFilter(): suspend (Feature) -> Feature {
        return this.lookup
    }
}
