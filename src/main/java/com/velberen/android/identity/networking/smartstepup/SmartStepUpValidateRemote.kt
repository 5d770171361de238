/*
 * Declares the suspend contract for validating a SmartStepUp challenge answer: the typed request
 * is serialised and the response parsed with the given adapters, with the outcome wrapped in a
 * Result.
 */
package com.velberen.android.identity.networking.smartstepup

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse

/**
 * Responsible for sending validate to SmartStepUp
 */
interface SmartStepUpValidateRemote {

    /**
     * additionalIds defaults to an empty list, so callers with no extra reference IDs can omit it;
     * both adapters must match the request and response payload types used.
     */
    suspend fun <ValidateRequestType, ValidateResponseType> validate(
        request: ValidateRequest<ValidateRequestType>,
        requestAdapter: JsonAdapter<ValidateRequest<ValidateRequestType>>,
        responseAdapter: JsonAdapter<ValidateResponse<ValidateResponseType>>,
        additionalIds: List<AdditionalReferenceId> = emptyList()
    ): Result<SmartStepUpValidateResponse>
}
