/*
 * Passes each GovIdSelfieResult it receives to GovIdSdkImpl.handleResult, along with the held sdk
 * and the caller's callback.
 */
package com.velberen.android.identity.govid.api

internal class SelfieResultHandler(
    private val sdk: GovIdSdkImpl,
    private val callback: (GovIdSelfieResult) -> Unit
) : (GovIdSelfieResult) -> Unit {
    override fun invoke(result: GovIdSelfieResult) {
        GovIdSdkImpl.handleResult(sdk, callback, result)
    }
}
