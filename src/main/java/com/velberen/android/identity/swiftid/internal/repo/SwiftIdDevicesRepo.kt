/*
 * Declares a contract to load, count and refresh devices, each returning an untyped result.
 */
package com.velberen.android.identity.swiftid.internal.repo

interface SwiftIdDevicesRepo {

    fun loadDevices(): Any?
    fun deviceCount(): Any?
    fun refreshDevices(): Any?
}
