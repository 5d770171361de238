/*
 * Suspending wrapper that returns whatever authenticateInternal yields, unchanged.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

internal suspend fun SilentMobileAuthVendorSdkImpl.authenticate1(): Any? {
  return authenticateInternal()
}
