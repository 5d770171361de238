package com.velberen.android.identity.signin.networking.internal

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

/** The JSON text of [json], as the sign-in request and answer adapters write it. */
internal fun jsonString(json: JSONObject): String = JSONObjectInstrumentation.toString(json)

/** A request body sent as plain JSON (not encrypted): the JSON text of [json]. */
internal fun unencryptedPayload(json: JSONObject): String = jsonString(json)
