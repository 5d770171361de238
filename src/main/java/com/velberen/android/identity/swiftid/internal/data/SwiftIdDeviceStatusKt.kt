package com.velberen.android.identity.swiftid.internal.data

/**
 * Convenience mechanism to check if [this] indicates that the device is registered with SwiftID
 */
fun SwiftIdDeviceStatus.isRegistered(): Boolean {
        return when (this) {
            SwiftIdDeviceStatus.REGISTERED -> true
            else -> false
        }
    }
