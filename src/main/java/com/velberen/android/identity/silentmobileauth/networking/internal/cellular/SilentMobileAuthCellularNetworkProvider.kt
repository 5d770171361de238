package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

/**
 * Provides access to a cellular [android.net.Network].
 *
 * Implementations wait, up to the given timeout, for a cellular network to become
 * available and report the outcome as a [CellularNetworkResult].
 */
internal
/**
 * The return type is non-nullable, so implementations report a missing network as
 * CellularNetworkResult.Unavailable rather than null, and callers must handle both outcomes.
 */
interface SilentMobileAuthCellularNetworkProvider {

    /**
     * Returns a result possibly containing a cellular [android.net.Network].
     *
     * @param timeoutMillis Maximum time to wait for a cellular network to become available.
     * @return [CellularNetworkResult] of either [CellularNetworkResult.Available] or [CellularNetworkResult.Unavailable].
     */
    suspend fun getCellularNetwork(timeoutMillis: Long): CellularNetworkResult
}
