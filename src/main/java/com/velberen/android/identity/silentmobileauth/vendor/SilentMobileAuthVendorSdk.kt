/*
 * Declares the single suspending call vendors use to authenticate.
 */
package com.velberen.android.identity.silentmobileauth.vendor

/**
 * Vendor-facing SMA SDK.
 */
public interface SilentMobileAuthVendorSdk {
    public suspend fun authenticate(): AuthenticateResult
}
