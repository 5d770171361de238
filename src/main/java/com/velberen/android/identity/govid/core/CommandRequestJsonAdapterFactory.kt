/*
 * Assembles a CommandRequestJsonAdapter from two fingerprint serializers whenever the factory is
 * called as a function, creating every dependency anew on each call.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.request.serializer.CommandRequestJsonAdapter
import com.velberen.android.identity.govid.core.net.request.serializer.InitiateFingerprintSerializer
import com.velberen.android.identity.govid.core.net.request.serializer.UploadFingerprintSerializer

internal class CommandRequestJsonAdapterFactory(private val graph: Graph) : (() -> CommandRequestJsonAdapter) {
    override fun invoke(): CommandRequestJsonAdapter {
        return createCommandRequestJsonAdapter()
    }

    private fun createCommandRequestJsonAdapter(): CommandRequestJsonAdapter {
        // The upload serializer gets its own InitiateFingerprintSerializer, so it and the
        // adapter's first argument are two separate instances, not one shared object.
        return CommandRequestJsonAdapter(
            InitiateFingerprintSerializer(), UploadFingerprintSerializer(InitiateFingerprintSerializer())
        )
    }
}
