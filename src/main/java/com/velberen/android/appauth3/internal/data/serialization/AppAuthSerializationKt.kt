/*
 * Formats a JSONObject as indented text through dispatch, which ignores its three numbers and
 * calls serializeObject.
 */
package com.velberen.android.appauth3.internal.data.serialization

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

// Counters checked around the formatting path.
private var evenState = 0
private var oddState = 1

fun JSONObject.toJsonString(): String {
    return dispatch(arrayOf<Any?>(this), -1532131799, 1532131799, System.currentTimeMillis().toInt()) as String
}

fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
    return serializeObject(args)
}

private fun serializeObject(args: Array<Any?>): String {
    val jsonObject = args[0] as JSONObject
    val state = evenState
    // next equals evenState + 87. This file only reads evenState, so next is 87 and after is 55;
    // both are odd, so neither NullPointerException is thrown.
    val next = (state xor 87) + ((state and 87) shl 1)
    oddState = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    // Pretty-prints with an indent of two spaces.
    val text = JSONObjectInstrumentation.toString(jsonObject, 2)
    val after = evenState + 55
    oddState = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return text
}
