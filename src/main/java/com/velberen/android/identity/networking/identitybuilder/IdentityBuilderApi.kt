/*
 * Internal contract for suspending calls that either upload raw bytes or send a request body with
 * headers, with each response decoded by a caller-supplied ResponseDeserializer into a Result.
 */
package com.velberen.android.identity.networking.identitybuilder

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimplerRequest

internal interface IdentityBuilderApi {
	companion object Companion { }
	suspend fun <T> uploadBytes(bytes: ByteArray, contentDisposition: Map<String, String>, field: String, fileContents: String, mediaType: MediaType, method: ResponseDeserializer<out T>): Result<out T>
	/**
	 * Takes the base URL on each call, along with the path, transaction id and useStaticSdk flag.
	 */
	suspend fun <T> send(body: SimplerRequest.Body, headers: Map<String, String>, deserializer: ResponseDeserializer<out T>, baseUrl: String, path: String, transactionId: String, useStaticSdk: Boolean): Result<out T>
	/**
	 * Mirrors send but has no baseUrl parameter.
	 */
	suspend fun <T> sendRequest(body: SimplerRequest.Body, headers: Map<String, String>, deserializer: ResponseDeserializer<out T>, path: String, transactionId: String, useStaticSdk: Boolean): Result<out T>
}
