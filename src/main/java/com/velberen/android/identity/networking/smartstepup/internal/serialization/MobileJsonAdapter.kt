package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Reads and writes the mobile part of a risk assessment, keyed by the model's property names. */
class MobileJsonAdapter : JsonAdapter<Mobile> {

    /**
     * putOpt leaves out null fields, and fromJson reads them back as null, so a round trip keeps
     * them.
     */
    override fun toJson(value: Mobile): String = JSONObject()
        .putOpt("name", value.name)
        .putOpt("second", value.second)
        .putOpt("third", value.third)
        .putOpt("fourth", value.fourth())
        .putOpt("fifth", value.fifth)
        .putOpt("sixth", value.sixth)
        .toString()

    override fun fromJson(json: String): Mobile {
        val root = JSONObject(json)
        // isNull covers both a missing key and JSON null, so either gives null rather than empty
        // text.
        fun read(key: String): String? = if (root.isNull(key)) null else root.optString(key)
        return Mobile(read("name"), read("second"), read("third"), read("fourth"), read("fifth"), read("sixth"))
    }
}
