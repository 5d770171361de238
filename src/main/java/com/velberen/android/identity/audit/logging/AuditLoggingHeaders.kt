package com.velberen.android.identity.audit.logging

import com.velberen.android.identity.internal.hiddenString

/**
 * The audit values sent with each request, in the order AuditLoggingProvider.buildHeaders gives them.
 * The header names are hidden with the rest of the SDK's strings and no piece holds them, so
 * [toHeaders] stops there.
 */
class AuditLoggingHeaders(
    val firstValue: String,
    val platformName: String,
    val packageName: String,
    val sdkVersion: String,
    val appVersion: String,
    val sdkInt: String,
    val fixedValue: String,
    val buildId: String,
    val incremental: String,
    val model: String,
    val suffixedPlatformName: String,
) {
    /**
     * The constructor values are positional; keep their order matching
     * AuditLoggingProvider.buildHeaders, since none is read by name here.
     */
    fun toHeaders(): Map<String, String> =
        hiddenString("the audit headers' names are hidden")
}
