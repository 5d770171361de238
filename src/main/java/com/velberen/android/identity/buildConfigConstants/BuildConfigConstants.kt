package com.velberen.android.identity.buildConfigConstants

/**
 * The identity SDK's build settings.
 */
object BuildConfigConstants {
    /** The SDK's version, as analytics and request headers report it. */
    const val SDK_VERSION: String = "1.0.0"

    /** Whether this is a debug build of the SDK. */
    const val DEBUG: Boolean = false
}

/** The SDK's version. */
fun BuildConfigConstants.sdkVersion(): String = BuildConfigConstants.SDK_VERSION

/** Whether this is a debug build of the SDK. */
fun BuildConfigConstants.isDebug(): Boolean = BuildConfigConstants.DEBUG
