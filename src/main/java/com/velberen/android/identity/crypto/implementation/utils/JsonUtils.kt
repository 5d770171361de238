package com.velberen.android.identity.crypto.implementation.utils

import org.json.JSONArray
import org.json.JSONObject

/** The array's objects, in order (the server public JWKs, the supported document types). */
fun JSONArray.toJsonObjectList(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
