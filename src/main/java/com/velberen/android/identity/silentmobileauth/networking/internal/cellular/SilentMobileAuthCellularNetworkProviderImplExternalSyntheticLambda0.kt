/*
 * Holds a provider, connectivity manager and callbacks, and forwards any Throwable given to invoke
 * to that provider's onCellularError.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.net.ConnectivityManager

/**
 * All three values are fixed when constructed, so every invoke reuses the same ones.
 */
class SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda0(
    private val provider: SilentMobileAuthCellularNetworkProviderImpl,
    private val connectivityManager: ConnectivityManager,
    private val callbacks: RequestCellularNetworkCallbacks
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        provider.onCellularError(connectivityManager, callbacks, throwable)
    }
}
