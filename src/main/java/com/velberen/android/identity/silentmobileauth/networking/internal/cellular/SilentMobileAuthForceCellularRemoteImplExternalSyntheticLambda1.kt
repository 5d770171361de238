/*
 * Wraps SilentMobileAuthForceCellularRemoteImpl.stackBuilder as a no-argument function, so a
 * SimpleStackBuilder is obtained only when invoked, once per call.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import com.velberen.android.identity.networking.SimpleStackBuilder

class SilentMobileAuthForceCellularRemoteImplExternalSyntheticLambda1 : () -> SimpleStackBuilder {
    override fun invoke(): SimpleStackBuilder = SilentMobileAuthForceCellularRemoteImpl.stackBuilder()
}
