/*
 * Builds a SuspendingResponseDeserializer from the handleResponse method of a new
 * CompleteResponseLambda wrapping the given adapter, so all response handling happens there.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.networking.internal.SuspendingJsonAdapter
import com.velberen.android.identity.networking.internal.SuspendingResponseDeserializer

internal class EligibilityResponseDeserializer(
    adapter: SuspendingJsonAdapter<EligibilityResponse.Success>
): SuspendingResponseDeserializer<EligibilityResponse>(CompleteResponseLambda(adapter)::handleResponse)
