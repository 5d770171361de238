package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

/**
 * Calls [SilentMobileAuthCellularNetworkProviderImpl.requestCellularNetwork] with a `null` first argument
 * and a `0L` second argument.
 */
internal suspend fun SilentMobileAuthCellularNetworkProviderImpl.resumeRequestCellularNetwork(): HttpClientStack? {
    // May return null, since the result type is nullable; callers must handle that case.
    return requestCellularNetwork(null, 0L)
}
