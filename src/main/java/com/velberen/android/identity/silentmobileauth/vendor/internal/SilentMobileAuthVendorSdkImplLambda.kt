/*
 * Maps a CancellationException to an AuthenticateResult by passing it to handleCancellation, along
 * with the captured SDK instance.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import com.velberen.android.identity.silentmobileauth.vendor.AuthenticateResult
import java.util.concurrent.CancellationException

internal class SilentMobileAuthVendorSdkImplLambda(private val impl: SilentMobileAuthVendorSdkImpl) :
    (CancellationException) -> AuthenticateResult {
  override fun invoke(
    p1: CancellationException
  ): AuthenticateResult =
      SilentMobileAuthVendorSdkImpl.handleCancellation(impl, p1)
}
