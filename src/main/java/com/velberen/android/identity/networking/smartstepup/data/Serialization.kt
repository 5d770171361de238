package com.velberen.android.identity.networking.smartstepup.data

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

public fun JSONObject.toPrettyString(): String {
    return serializeDispatch(arrayOf<Any?>(this), 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
}

public fun serializeDispatch(args: Array<Any?>, key: Int, negatedKey: Int, timestamp: Int): Any {
    return `serialize`(args)
}

private fun `serialize`(args: Array<Any?>): Any {
    val receiver = args[0] as JSONObject
    val parityCheck = 2 % 2
    // Indented by two spaces per level
    return JSONObjectInstrumentation.toString(receiver, 2)
}
