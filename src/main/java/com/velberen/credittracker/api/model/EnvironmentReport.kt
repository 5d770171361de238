package com.velberen.credittracker.api.model

/**
 * What the environment checker found on the device (the installer, its checks' flags in the order it
 * runs them, the signing certificate's digest), sent to the server as it is.
 */
data class EnvironmentReport(
    val installerPackageName: String?,
    val primaryFlag: Boolean,
    val primaryFallbackFlag: Boolean,
    val secondaryFlag: Boolean,
    val secondaryFallbackFlag: Boolean,
    val extraFlag: Boolean,
    val globalFlag: Boolean,
    val contextFlag: Boolean,
    val signature: String?,
)
