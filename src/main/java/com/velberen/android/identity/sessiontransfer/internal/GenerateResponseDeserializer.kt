/*
 * Maps a completed HTTP response for session-transfer generation to a
 * SessionTransferGenerateResponse. Successful responses are parsed by the supplied JSON adapter,
 * and unsuccessful ones are classified by status code. The constructor hands the base class a
 * lambda that calls parse, which goes through dispatch to one of the two decoders and casts the
 * result.
 */
package com.velberen.android.identity.sessiontransfer.internal

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse.Complete
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferGenerateResponse.Success

/**
 * jsonAdapter is captured only by the lambda and not kept as a property.
 */
internal class GenerateResponseDeserializer(jsonAdapter: JsonAdapter<Success>) : ResponseDeserializer<SessionTransferGenerateResponse>({ c: Complete
    -> parse(jsonAdapter, c) }) {

companion object {

    @JvmStatic
    private fun dispatch(jsonAdapter: JsonAdapter<Success>, c: Complete
    ): Any? = if (c.isSuccessful) decodeSuccess(jsonAdapter, c)
              else decodeFailure(c)

    @JvmStatic
    private fun decodeSuccess(jsonAdapter: JsonAdapter<Success>, c: Complete
    ): Any? = try {
        // Any Exception from reading the body or parsing it becomes Failure.Unexpected carrying
        // that exception, so malformed JSON does not escape as a throw.
        val data = c.response.body
        jsonAdapter.fromJson(data)
    } catch (exception: Exception) {
        SessionTransferGenerateResponse.Failure.Unexpected(exception)
    }

    @JvmStatic
    private fun decodeFailure(c: Complete
    ): Any? = when (c.response.code) {
        // 400, 401 and 403 all map to ClientError and 500 to ServerError; any other code, such as
        // 404 or 503, yields Unexpected with no exception attached.
        400 -> SessionTransferGenerateResponse.Failure.ClientError
        401 -> SessionTransferGenerateResponse.Failure.ClientError
        403 -> SessionTransferGenerateResponse.Failure.ClientError
        500 -> SessionTransferGenerateResponse.Failure.ServerError
        else -> SessionTransferGenerateResponse.Failure.Unexpected()
    }

    /**
     * dispatch returns Any?, so this cast narrows it to the declared response type that the base
     * class's lambda must return.
     */
    @JvmStatic
    private fun parse(jsonAdapter: JsonAdapter<Success>, c: Complete
    ): SessionTransferGenerateResponse
    = dispatch(jsonAdapter, c) as SessionTransferGenerateResponse

}
}
