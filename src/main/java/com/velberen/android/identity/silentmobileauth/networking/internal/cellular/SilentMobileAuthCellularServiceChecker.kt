/*
 * Declares one check() returning Any, leaving the result type to each implementation.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

internal interface SilentMobileAuthCellularServiceChecker {
    fun check(): Any
}
