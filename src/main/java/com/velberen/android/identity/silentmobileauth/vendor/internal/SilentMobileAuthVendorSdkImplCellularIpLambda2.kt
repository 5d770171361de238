/*
 * Packages a boolean function and a BooleanRef as a no-argument callable that delegates to
 * awaitCondition.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import kotlin.jvm.internal.Ref

internal class SilentMobileAuthVendorSdkImplCellularIpLambda2(
    private val function: () -> Boolean,
    private val ref: Ref.BooleanRef
) : () -> Boolean {
  override fun invoke(): Boolean {
    // The same ref instance is reused on every call.
    return awaitCondition(function, ref)
  }
}
