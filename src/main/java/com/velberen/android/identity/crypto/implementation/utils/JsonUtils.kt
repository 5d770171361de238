package com.velberen.android.identity.crypto.implementation.utils

import org.json.JSONArray
import org.json.JSONObject

/** The array's objects, in order (the server public JWKs, the supported document types). */
fun JSONArray.toJsonObjectList(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/**
 * A server public JWK (RFC 7517/7518 member names: key type, the EC point's coordinates, key id)
 * with its version.
 */
fun JSONObject.toServerPublicJwk(): ServerPublicJwk =
    ServerPublicJwk(optInt("version"), getString("kty"), getString("x"), getString("y"), optString("kid").ifEmpty { null })
