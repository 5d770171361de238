/*
 * Maps a completed HTTP call to a GetContactsResult. Successful bodies go through
 * GetContactsResponseJsonAdapter, and responses flagged with an error key become ApiError.
 * Anything else becomes UnexpectedError.
 */
package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.network.errorMessage
import com.velberen.android.identity.fixup.autolinking.network.hasErrorKey
import com.velberen.android.identity.networking.internal.ResponseDeserializer

internal class GetContactsResponseDeserializer(adapter: GetContactsResponseJsonAdapter) :
    ResponseDeserializer<GetContactsResult>(
        { complete ->
            val body = complete.response.body
            when {
                complete.isSuccessful -> {
                    try {
                        // A null body throws here, as does malformed JSON or a missing key inside
                        // fromJson. The catch below turns every such exception into
                        // UnexpectedError, so parsing failures never escape this deserializer.
                        adapter.fromJson(body!!)
                    } catch (ex: Exception) {
                        GetContactsResult.Failure.UnexpectedError(ex)
                    }
                }
                // Checked only for unsuccessful responses; the message comes from errorMessage on
                // the same response.
                complete.response.hasErrorKey() -> {
                    GetContactsResult.Failure.ApiError(
                        complete.response.errorMessage()
                    )
                }
                else -> Throwable(body).let {
                    GetContactsResult.Failure.UnexpectedError(it)
                }
            }
        }
    )
