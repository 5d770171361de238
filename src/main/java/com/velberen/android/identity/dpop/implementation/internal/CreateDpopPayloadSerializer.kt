/*
 * Runs a caller-supplied block with the given value generator as receiver and wraps the payload it
 * returns in a new serializer.
 */
package com.velberen.android.identity.dpop.implementation.internal

import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayload
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadSerializer
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadValueGenerator

internal fun createDpopPayloadSerializer(generator: DpopPayloadValueGenerator, block: DpopPayloadValueGenerator.() -> DpopPayload): DpopPayloadSerializer {
    // The block runs exactly once per call, before the serializer is built.
    val payload = generator.block()
    return DpopPayloadSerializer(payload)
}
