/*
 * Gives callers a form of getCellularNetworkStack that takes no argument.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

/**
 * Calls [SilentMobileAuthCellularNetworkProviderImpl.getCellularNetworkStack] with a `0L` argument.
 */
internal suspend fun SilentMobileAuthCellularNetworkProviderImpl.getCellularNetworkStack(): CellularNetworkStack {
    // Suspends wherever the Long overload does, and its result is returned unchanged.
    return getCellularNetworkStack(0L)
}
