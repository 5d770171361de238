/*
 * Wraps a KFunction as a no-argument callback whose invoke passes it to
 * TurnOnScreenRootFive.handleExit.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

class ExitButtonClickFallbackLambda(
    private val function: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke() {
        TurnOnScreenRootFive.handleExit(function)
    }
}
