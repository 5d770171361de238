/*
 * Declares a suspending executor that turns a SimplerRequest into a SimpleResponse, and the
 * companion's builder() delegates to the internal newBuilder().
 */
package com.velberen.android.identity.networking

import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.networking.internal.newBuilder

interface SimpleStack {

	suspend fun execute(request: SimplerRequest): SimpleResponse

	companion object {

		public fun builder(): SimpleStackBuilder = newBuilder()
	}
}
