package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeMetadata
import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes the challenge metadata a smart step-up answer carries, keyed by the model's property names. */
class ChallengeMetadataJsonAdapter : JsonAdapter<ChallengeMetadata> {

    /**
     * putOpt leaves out a null state, and fromJson reads the missing key back as null.
     */
    override fun toJson(value: ChallengeMetadata): String = JSONObject()
        .put("label", value.label)
        .put("steps", JSONArray(value.steps.map { it.name }))
        .put("altSteps", JSONArray(value.altSteps.map { it.name }))
        .put("challengeStatusUrl", value.challengeStatusUrl)
        .putOpt("state", value.state)
        .toString()

    /**
     * A missing label or challengeStatusUrl reads as an empty string rather than throwing.
     */
    override fun fromJson(json: String): ChallengeMetadata {
        val root = JSONObject(json)
        // isNull is true for a missing state and for JSON null, so both become null.
        return ChallengeMetadata(
            label = root.optString("label"),
            steps = root.optJSONArray("steps").toSteps(),
            altSteps = root.optJSONArray("altSteps").toSteps(),
            challengeStatusUrl = root.optString("challengeStatusUrl"),
            state = if (root.isNull("state")) null else root.optString("state"),
        )
    }

    /**
     * A steps value that is missing or not an array gives an empty list.
     */
    private fun JSONArray?.toSteps(): List<ChallengeMetadata.Steps> =
        if (this == null) emptyList() else (0 until length()).map { ChallengeMetadata.Steps.decode(getString(it)) }
}
