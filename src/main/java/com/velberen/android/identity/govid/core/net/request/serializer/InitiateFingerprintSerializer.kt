package com.velberen.android.identity.govid.core.net.request.serializer

import com.velberen.android.identity.govid.common.internal.data.model.InitiateFingerprint
import org.json.JSONObject

/**
 * Writes the initiate fingerprint as the JSON object the initiate request carries and the validate
 * and upload fingerprints open with; the initiate fingerprint has no fields, so the object is empty.
 */
class InitiateFingerprintSerializer : StringSerializer<InitiateFingerprint> {
    /**
     * The value is never read, so the output is always "{}".
     */
    override fun serialize(value: InitiateFingerprint): String = JSONObject().toString()
}
