package com.velberen.android.identity.networking.identitybuilder.internal

import com.velberen.android.identity.networking.identitybuilder.data.FileUploadResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderErrorInformation
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.json.JSONObject
import java.io.IOException

/*
 * The identity-builder answers' parsing, shared by its deserializers. The answers' member names
 * are hidden, so a success or error document is kept as read (the commands in it are read by the
 * command adapter's own keys); a flow's end and the server's error code can't be told apart.
 */

/** A body that isn't a JSON object goes to [errorResponse]; a JSON body to [parseResponse] on success, else [parseWithCode]. */
internal fun <T> parseCompleteResponse(
    complete: SimpleResponse.Complete,
    isPayloadValid: (String) -> Boolean,
    parseResponse: (JSONObject, Int) -> T,
    parseWithCode: (JSONObject, Int) -> T,
    errorResponse: (Int, String) -> T,
): T {
    val response = complete.response
    // Checked before parsing, so a body that isn't a JSON object (empty, or an HTML page) becomes
    // an error answer instead of a JSONException.
    if (!isPayloadValid(response.body)) {
        return errorResponse(response.code, response.body)
    }
    val json = JSONObject(response.body)
    // Success decides the branch. The status code goes to both parsers either way.
    return if (complete.isSuccessful) parseResponse(json, response.code) else parseWithCode(json, response.code)
}

/** Whether the payload is a JSON object. */
internal fun checkPayload(payload: String): Boolean = runCatching { JSONObject(payload) }.isSuccess

/**
 * Keeps the document whole: {"a":1} becomes Success("{\"a\":1}").
 */
internal fun parseApiResponse(json: JSONObject, httpStatusCode: Int): IdentityBuilderApiResponse =
    IdentityBuilderApiResponse.Success(json.toString())

/**
 * The server's code isn't read, so it is always null; the body text becomes the message.
 */
internal fun toErrorInformation(json: JSONObject, httpStatusCode: Int): IdentityBuilderErrorInformation =
    IdentityBuilderErrorInformation(null, httpStatusCode, json.toString())

internal fun toErrorResponse(information: IdentityBuilderErrorInformation): IdentityBuilderApiResponse =
    IdentityBuilderApiResponse.Failure(information)

/**
 * The raw body becomes the cause's message: buildError(502, "<html>") gives Unexpected(502,
 * IOException("<html>")).
 */
internal fun buildError(code: Int, error: String): IdentityBuilderApiResponse =
    IdentityBuilderApiResponse.Error.Unexpected(code, IOException(error))

internal fun parseSuccessResponse(json: JSONObject): FileUploadResponse = FileUploadResponse.Success(json.toString())

/**
 * The status code is kept, and the body text becomes the cause's message.
 */
internal fun parseErrorResponse(json: JSONObject, statusCode: Int): FileUploadResponse =
    FileUploadResponse.Error.Unexpected(statusCode, IOException(json.toString()))
