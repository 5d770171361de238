package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.signin.networking.internal.jsonString
import org.json.JSONObject

/**
 * Reads an enrolment's success answer (AltAuthEnrollmentResponseDeserializer): the credential the
 * server issued for the method, if the answer carries one.
 */
internal class AltAuthEnrollmentSuccessResponseJsonAdapter : JsonAdapter<AltAuthEnrollmentResult.Success> {

    /**
     * A malformed body throws JSONException here; it is not turned into a Failure.
     */
    override fun fromJson(json: String): AltAuthEnrollmentResult.Success {
        val answer = JSONObject(json)
        // An answer without the field is still a Success, with a null token.
        return AltAuthEnrollmentResult.Success(if (answer.has(TOKEN)) answer.getString(TOKEN) else null)
    }

    /**
     * A null token makes put remove the key, so the object is written empty and reads back as a
     * null token.
     */
    override fun toJson(value: AltAuthEnrollmentResult.Success): String =
        jsonString(JSONObject().put(TOKEN, value.token))

    private companion object {
        // The wire name is hidden in the first commit and no piece holds it: reading it stops here.
        val TOKEN: String get() = hiddenString("the enrolment answer's wire name is hidden")
    }
}
