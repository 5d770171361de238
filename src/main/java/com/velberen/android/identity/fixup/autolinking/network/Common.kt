/*
 * Small JSONObject helpers for pretty printing with a two-space indent and for null-tolerant
 * string reads.
 */
package com.velberen.android.identity.fixup.autolinking.network

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

internal fun JSONObject.toPrettyString(): String =
    JSONObjectInstrumentation.toString(this, 2)

/**
 * isNull also covers a missing key, so neither case throws.
 */
internal fun JSONObject.getStringOrEmpty(key: String): String =
    if (isNull(key)) {
        ""
    } else {
        getString(key)
    }
