package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Reads and writes one contact phone number as a JSON object. */
class PhoneNumberJsonAdapter : JsonAdapter<PhoneNumber> {
    override fun fromJson(json: String): PhoneNumber = deserialize(json)

    override fun toJson(value: PhoneNumber): String = serialize(value)

    companion object {
        fun deserialize(json: String): PhoneNumber {
            val obj = JSONObject(json)
            // A missing or null hasTcpaConsent reads as null, and a missing or unknown phoneType
            // as UNKNOWN. A missing isPrimary reads as false, and a missing phoneNumber throws
            // JSONException.
            return PhoneNumber(
                if (obj.isNull("hasTcpaConsent")) null else obj.getBoolean("hasTcpaConsent"),
                obj.getString("phoneNumber"),
                PhoneType.entries.firstOrNull { it.name == obj.optString("phoneType") } ?: PhoneType.UNKNOWN,
                obj.optBoolean("isPrimary")
            )
        }

        // A null consent is written as JSON null, so deserialize reads it back as null.
        fun serialize(phoneNumber: PhoneNumber): String = JSONObject()
            .put("hasTcpaConsent", phoneNumber.hasTcpaConsent ?: JSONObject.NULL)
            .put("phoneNumber", phoneNumber.phoneNumber)
            .put("phoneType", phoneNumber.phoneType.name)
            .put("isPrimary", phoneNumber.isPrimary)
            .toString()
    }
}
