package com.velberen.android.appauth3.config

import com.velberen.android.appauth3.AppAuthSdk
import com.velberen.android.appauth3.AppAuthSdkBuilder
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeyParams

/**
 * Where the app-auth SDK talks to and which keys it uses. The keys' values are not in the
 * source: an environment carries what its host hands it.
 *
 * @property baseUrl the app-auth service, ending with '/'
 */
class AppAuthEnvironment(
    var baseUrl: String,
    var keyParams: AppAuthKeyParams
) {
    /** A builder preset with this environment. */
    fun buildSdkBuilder(): AppAuthSdk.Builder = AppAuthSdkBuilder(this)
}
