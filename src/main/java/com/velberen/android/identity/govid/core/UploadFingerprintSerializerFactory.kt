/*
 * Creates an UploadFingerprintSerializer that wraps a newly made InitiateFingerprintSerializer
 * each time it is invoked.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.request.serializer.UploadFingerprintSerializer
import com.velberen.android.identity.govid.core.net.request.serializer.InitiateFingerprintSerializer

internal class UploadFingerprintSerializerFactory(private val graph: Graph) : (() -> UploadFingerprintSerializer) {
    override fun invoke(): UploadFingerprintSerializer {
        return createUploadFingerprintSerializer()
    }

    private fun createUploadFingerprintSerializer(): UploadFingerprintSerializer {
        // The same nesting appears as the second argument in CommandRequestJsonAdapterFactory, but
        // each factory builds its own instances, so none are shared between them.
        return UploadFingerprintSerializer(
            InitiateFingerprintSerializer()
        )
    }
}
