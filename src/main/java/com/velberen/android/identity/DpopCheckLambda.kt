/*
 * Wraps a Dpop as a no-argument Boolean function forwarding to IdentitySdkBuilder.checkDpopState.
 */
package com.velberen.android.identity

import com.velberen.android.identity.internal.dpop.Dpop

class DpopCheckLambda(private val dpop: Dpop) : () -> Boolean {
    override fun invoke(): Boolean = IdentitySdkBuilder.checkDpopState(dpop)
}
