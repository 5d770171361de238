/*
 * Lets OkHttp use a static interceptor: each request chain goes to interceptClientRequest, and its
 * Response is returned as is.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import okhttp3.Interceptor
import okhttp3.Response

class SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda1 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = SilentMobileAuthCellularNetworkProviderImpl.interceptClientRequest(chain)
}
