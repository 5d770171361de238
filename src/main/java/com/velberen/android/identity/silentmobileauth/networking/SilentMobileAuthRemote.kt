/*
 * Declares the suspending contract for the silent mobile auth network calls. It covers four calls:
 * starting a challenge for an optional phone number, validating it, fetching the cellular IP
 * within a timeout, and checking whether cellular is available.
 */
package com.velberen.android.identity.silentmobileauth.networking

import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaValidateRequest
import com.velberen.android.identity.silentmobileauth.networking.model.CellularIpResult
import com.velberen.android.identity.silentmobileauth.networking.model.InitiateResult
import com.velberen.android.identity.silentmobileauth.networking.model.ValidateResult

public interface SilentMobileAuthRemote {
    public suspend fun initiate(phoneNumber: String?, forceCellular: Boolean): InitiateResult

    public suspend fun validate(request: SmaValidateRequest): ValidateResult

    public suspend fun fetchCellularIp(timeoutMillis: Long, forceCellular: Boolean): CellularIpResult

    public suspend fun isCellularAvailable(): Boolean
}
