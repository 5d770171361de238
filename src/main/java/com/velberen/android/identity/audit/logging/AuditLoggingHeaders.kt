package com.velberen.android.identity.audit.logging

/**
 * The audit values sent with each request, in the order AuditLoggingProvider.buildHeaders gives them.
 * The header names are hidden with the rest of the SDK's strings; [toHeaders] names each header after
 * the value it carries.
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
    fun toHeaders(): Map<String, String> = linkedMapOf(
        "firstValue" to firstValue,
        "platformName" to platformName,
        "packageName" to packageName,
        "sdkVersion" to sdkVersion,
        "appVersion" to appVersion,
        "sdkInt" to sdkInt,
        "fixedValue" to fixedValue,
        "buildId" to buildId,
        "incremental" to incremental,
        "model" to model,
        "suffixedPlatformName" to suffixedPlatformName,
    )
}
