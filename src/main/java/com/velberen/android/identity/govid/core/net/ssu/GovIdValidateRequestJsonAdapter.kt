package com.velberen.android.identity.govid.core.net.ssu

import com.velberen.android.identity.govid.common.internal.data.model.GovIdInitiateChallengeRequest
import com.velberen.android.identity.govid.common.internal.data.model.GovIdValidateRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest

/**
 * JSON adapter for [GovIdValidateRequest] and [ValidateRequest]: the smart step-up envelope of the
 * initiate request (challenge type, then the gov-ID challenge's value), carrying the fingerprint.
 */
internal class GovIdValidateRequestJsonAdapter(
    private val envelope: GovIdInitiateChallengeRequestJsonAdapter = GovIdInitiateChallengeRequestJsonAdapter(),
) : JsonAdapter<ValidateRequest<GovIdValidateRequest>> {

    override fun fromJson(json: String): ValidateRequest<GovIdValidateRequest> {
        val request = envelope.fromJson(json)
        // This mirrors toJson: the challenge type is kept, and the gov-ID challenge's value
        // becomes the payload.
        return ValidateRequest(request.challengeType, GovIdValidateRequest(request.request.challenge))
    }

    /**
     * Only the challenge type and the payload's fingerprint reach the JSON; nothing else in the
     * payload is written.
     */
    override fun toJson(value: ValidateRequest<GovIdValidateRequest>): String =
        envelope.toJson(InitiateChallengeRequest(value.challengeType(), GovIdInitiateChallengeRequest(value.payload().fingerprint)))
}
