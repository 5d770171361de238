/*
 * Wraps a Dpop as a no-argument Boolean function delegating to IdentitySdkBuilder.
 */
package com.velberen.android.identity

import com.velberen.android.identity.internal.dpop.Dpop

class CheckDpopEnabledLambda(private val dpop: Dpop) : () -> Boolean {
    override fun invoke(): Boolean = IdentitySdkBuilder.checkDpopEnabled(dpop)
}
