/*
 * Wraps a reflected function reference so that calling this object invokes ToggleScreenRoot with
 * that reference.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

internal class ToggleScreenRootLambda1(
    private val function0: KFunction<Unit>
) : () -> Unit {
    override fun invoke() {
        ToggleScreenRoot(function = function0)
    }
}
