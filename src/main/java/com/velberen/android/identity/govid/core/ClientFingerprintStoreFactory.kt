/*
 * Provides ClientFingerprintStore instances through a plain function type, passing the captured
 * Graph to buildClientFingerprintStore on each invocation.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.ClientFingerprintStore

internal class ClientFingerprintStoreFactory(private val graph: Graph) : () -> ClientFingerprintStore {
    override fun invoke(): ClientFingerprintStore = buildClientFingerprintStore(graph)
}
