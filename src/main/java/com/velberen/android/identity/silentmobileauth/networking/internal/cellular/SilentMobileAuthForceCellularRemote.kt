/*
 * Declares a suspending fetch of a cellular token, returned as Result of String.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

internal interface SilentMobileAuthForceCellularRemote {

    suspend fun fetchCellularToken(connectionTimeoutSecond: Long, isParseV2: Boolean): Result<String>

}
