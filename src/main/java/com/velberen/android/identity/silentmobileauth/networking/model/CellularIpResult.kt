package com.velberen.android.identity.silentmobileauth.networking.model

/**
 * The device's IP address on the cellular network (SilentMobileAuthRemote.fetchCellularIp), or why it
 * could not be had.
 */
public sealed class CellularIpResult {
    /**
     * The address is kept as the string fetched; its form is not checked here.
     */
    public class Success(public val ipAddress: String) : CellularIpResult()

    public class Failure(public val throwable: Throwable) : CellularIpResult()
}
