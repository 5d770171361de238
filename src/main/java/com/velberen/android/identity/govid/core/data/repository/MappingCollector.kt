package com.velberen.android.identity.govid.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that turns each InitiateRepo state into a list built with the
 * flag read from the configuration repository, and emits that list downstream.
 */
class MappingCollector(
    private val collector: FlowCollector<List<ClientFingerprintRepo.State>>,
    private val impl: ClientFingerprintRepoImpl,
) : FlowCollector<InitiateRepo.State> {

    override suspend fun emit(value: InitiateRepo.State) {
        val configRepo = impl.getConfigurationRepo()
        val enabled = configRepo.awaitEnabled()
        val list = value.buildList(enabled)
        collector.emit(list)
    }
}
