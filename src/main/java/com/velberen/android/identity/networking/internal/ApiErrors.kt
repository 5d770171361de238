package com.velberen.android.identity.networking.internal

import java.io.IOException
import org.json.JSONObject

/*
 * The eAPI error reader: a failed answer whose body is a JSON object with an "error" entry (the
 * same entry the auto-linking answers are read by) is an eAPI error. Its id is that entry's text;
 * the actions it offers are not read, their field names being hidden.
 */

/** Whether the body is a JSON object carrying an "error" entry. */
fun SimpleResponse.Response.hasErrorKey(): Boolean =
    runCatching { JSONObject(body).has(ERROR_KEY) }.getOrDefault(false)

/** Whether the answer is an eAPI error [toEApiError] can read. */
fun SimpleResponse.Response.isEApiError(): Boolean = hasErrorKey()

/** The eAPI error of the answer: its HTTP status and the "error" entry as the error id. */
fun SimpleResponse.Response.toEApiError(): EApiError {
    // A body that isn't JSON, or has no "error" entry, falls back to the status message as the id.
    // A nested object gives its JSON text.
    val id = runCatching { JSONObject(body).get(ERROR_KEY).toString() }.getOrDefault(message)
    return EApiError(code = code, id = id)
}

/** The eAPI error of the answer as a failure to report. */
fun SimpleResponse.Response.extractApiError(): Throwable {
    val error = toEApiError()
    // Status and id in one message: code 400 with id "invalid_grant" gives "400 invalid_grant".
    return IOException("${error.code} ${error.id}")
}

/**
 * The same key hasErrorKey checks, so any answer it accepts yields an id from the body.
 */
private const val ERROR_KEY = "error"
