package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest

/**
 * The payload of a validate call: the additional reference ids and the challenge's validate request.
 */
class PayloadValidate<T>(private val ids: List<AdditionalReferenceId>, private val request: ValidateRequest<T>) {
    /**
     * Both accessors return the constructor's list and request as they are; the list is not
     * copied.
     */
    fun ids(): List<AdditionalReferenceId> = ids
    fun request(): ValidateRequest<T> = request
}
