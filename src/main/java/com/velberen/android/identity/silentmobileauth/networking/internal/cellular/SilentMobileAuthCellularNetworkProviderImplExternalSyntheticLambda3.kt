/*
 * Maps a Network to an OkHttpClient.Builder by passing it to createClientBuilder; no state is kept
 * between calls.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.net.Network
import okhttp3.OkHttpClient

class SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda3 : Function1<Network, OkHttpClient.Builder> {
    override fun invoke(network: Network): OkHttpClient.Builder = SilentMobileAuthCellularNetworkProviderImpl.createClientBuilder(network)
}
