/*
 * Binds one validate request, its JSON adapters and extra reference ids so a caller can later send
 * them in a single suspend call.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest

/**
 * Sends the validate request through the smart step-up validate remote and returns its result.
 */
class ValidateCall(
    private val events: SmartStepUpRemotesWithEvents,
    private val validateRequest: ValidateRequest,
    private val validateRequestJsonAdapter: JsonAdapter,
    private val validateResponseJsonAdapter: JsonAdapter,
    private val additionalReferenceIds: List<String>
){
    /**
     * Passes all stored values unchanged to the validate remote reached through events.remotes, so
     * the result and any exception come straight from that call.
     */
    suspend fun validate() =
        events.remotes.validateRemote.validate(validateRequest, validateRequestJsonAdapter, validateResponseJsonAdapter, additionalReferenceIds)
}
