/*
 * Supplies a NetworkRequest.Builder on demand; each invoke calls createNetworkRequestBuilder
 * again, and nothing is cached here.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.net.NetworkRequest

class SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda2 : Function0<NetworkRequest.Builder> {
    override fun invoke(): NetworkRequest.Builder = SilentMobileAuthCellularNetworkProviderImpl.createNetworkRequestBuilder()
}
