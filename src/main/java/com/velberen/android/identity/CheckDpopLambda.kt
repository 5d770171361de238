/*
 * Wraps a Dpop as a no-argument Boolean function forwarding to IdentitySdkBuilder.checkDpop.
 */
package com.velberen.android.identity

import com.velberen.android.identity.internal.dpop.Dpop

class CheckDpopLambda(private val dpop: Dpop) : () -> Boolean {
    override fun invoke(): Boolean = IdentitySdkBuilder.checkDpop(dpop)
}
