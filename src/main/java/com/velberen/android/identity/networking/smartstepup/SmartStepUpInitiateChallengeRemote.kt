/*
 * Declares the suspend contract for starting a SmartStepUp challenge: callers supply the typed
 * request and a JSON adapter for each direction, and get back a Result that wraps the initiate
 * response.
 */
package com.velberen.android.identity.networking.smartstepup

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse

/**
 * Responsible for sending a initiate challenge to SmartStepUp
 */
interface SmartStepUpInitiateChallengeRemote {

    /**
     * Generic over the request and response payload types: the first adapter must serialise the
     * given request type, and the second must parse the matching challenge response type.
     */
    suspend fun <InitiateRequestType, InitiateResponseType> initiate(
        smartStepUpInitiateRequest: InitiateChallengeRequest<InitiateRequestType>,
        smartStepUpInitiateRequestAdapter: JsonAdapter<InitiateChallengeRequest<InitiateRequestType>>,
        smartStepUpInitiateResponseAdapter: JsonAdapter<InitiateChallengeResponse<InitiateResponseType>>
    ): Result<SmartStepUpInitiateResponse>
}
