/*
 * Wraps PinSubmitCoroutine.reset for one host as a no-argument function value.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

internal class PinSubmitCoroutineLambda1(
    private val host: EnterCodeHost
) : () -> Unit {
    override operator fun invoke() {
        PinSubmitCoroutine.reset(host)
    }
}
