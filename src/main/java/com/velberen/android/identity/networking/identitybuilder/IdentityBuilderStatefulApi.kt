/*
 * Public suspending contract with three operations: sending a body with headers and an SDK version
 * string, uploading bytes under a media type to an endpoint, and submitting a body, each returning
 * its typed response in a Result.
 */
package com.velberen.android.identity.networking.identitybuilder

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.networking.identitybuilder.data.FileUploadResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.SimplerRequest

public interface IdentityBuilderStatefulApi {
	 suspend fun send(body: SimplerRequest.Body, headers: Map<String, String>, sdkVersion: String): Result<out IdentityBuilderApiResponse>
	 suspend fun uploadFile(
		bytes: ByteArray,
		headers: Map<String, String>,
		serviceListener: String,
		endpoint: String,
		mediaType: MediaType
	): Result<out FileUploadResponse>
	 /**
	  * Unlike send, it takes no sdkVersion.
	  */
	 suspend fun submit(body: SimplerRequest.Body, headers: Map<String, String>): Result<out IdentityBuilderApiResponse>
	 companion object Companion
}
