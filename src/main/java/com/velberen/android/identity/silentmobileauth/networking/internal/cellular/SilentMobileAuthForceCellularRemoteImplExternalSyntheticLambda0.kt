/*
 * Wraps SilentMobileAuthForceCellularRemoteImpl.checkString as a (String) -> Boolean function,
 * forwarding each call unchanged and holding no state.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

class SilentMobileAuthForceCellularRemoteImplExternalSyntheticLambda0 : (String) -> Boolean {
    override fun invoke(value: String): Boolean = SilentMobileAuthForceCellularRemoteImpl.checkString(value)
}
