/*
 * Contract for converting a T into a JSONObject; it may throw JSONException.
 */
package com.velberen.android.appauth3.internal.data.serialization

import org.json.JSONException
import org.json.JSONObject

internal interface JsonObjectAdapter<T> {

    @Throws(JSONException::class)
    fun toJson(obj: T): JSONObject

}
