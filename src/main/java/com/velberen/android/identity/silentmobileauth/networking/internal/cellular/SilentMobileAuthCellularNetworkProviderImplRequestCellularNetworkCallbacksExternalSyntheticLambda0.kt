/*
 * Defers releasing a network callback: the manager and callbacks are stored now, and each invoke
 * passes both to RequestCellularNetworkCallbacks.releaseCallback.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.net.ConnectivityManager

class SilentMobileAuthCellularNetworkProviderImplRequestCellularNetworkCallbacksExternalSyntheticLambda0(
    private val connectivityManager: ConnectivityManager,
    private val callbacks: RequestCellularNetworkCallbacks
) : Function0<Unit> {
    override fun invoke() {
        RequestCellularNetworkCallbacks.releaseCallback(connectivityManager, callbacks)
    }
}
