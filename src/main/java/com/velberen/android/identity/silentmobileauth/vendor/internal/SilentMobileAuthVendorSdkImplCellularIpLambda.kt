/*
 * Adapts a failure handler into a function from CancellationException to CellularIpResult. The SDK
 * instance, the analytics handler and the flag are fixed when the object is built.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.silentmobileauth.networking.model.CellularIpResult
import java.util.concurrent.CancellationException

internal class SilentMobileAuthVendorSdkImplCellularIpLambda(
    private val impl: SilentMobileAuthVendorSdkImpl,
    private val analyticsTracking: IdentityAnalyticsHandler,
    private val exceptionReason: Boolean
) : (CancellationException) -> CellularIpResult {
  override fun invoke(
    p1: CancellationException
  ): CellularIpResult {
    // The exception is passed last to reportFailure, after the three captured values, and its
    // result is returned as is.
    return reportFailure(impl, analyticsTracking, exceptionReason, p1)
  }

}
