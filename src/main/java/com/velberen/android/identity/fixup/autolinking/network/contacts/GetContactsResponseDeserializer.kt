package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.hasErrorKey
import com.velberen.android.identity.networking.internal.toApiError

internal class GetContactsResponseDeserializer(adapter: GetContactsResponseJsonAdapter) :
    ResponseDeserializer<GetContactsResult>(
        { complete ->
            val body = complete.response().body()
            when {
                complete.isSuccessful() -> {
                    try {
                        adapter.fromJson(body!!)
                    } catch (ex: Exception) {
                        GetContactsResult.Failure.UnexpectedError(ex)
                    }
                }
                complete.response().hasErrorKey() -> {
                    GetContactsResult.Failure.ApiError(
                        complete.response().toApiError()
                    )
                }
                else -> Throwable(body).let {
                    GetContactsResult.Failure.UnexpectedError(it)
                }
            }
        }
    )
