package com.velberen.android.identity.swiftid.internal.data

/** Whether a device is registered with Swift ID. */
enum class SwiftIdDeviceStatus {
    /**
     * There are two states; a device is either one or the other.
     */
    REGISTERED,
    NOT_REGISTERED
}
