/*
 * Implements IdentitySdk.SwiftId over a SwiftIdSdk obtained from its provider.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.swiftid.api.SwiftIdSdk

internal class SwiftIdSdkWrapper(
    provider: Provider<SwiftIdSdk>,
) : IdentitySdk.SwiftId {

    /**
     * The provider is called once, during construction.
     */
    @Suppress("UnusedPrivateProperty")
    private val swiftIdSdk: SwiftIdSdk = provider()
}
