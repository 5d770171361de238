/*
 * Wraps PinSubmitCoroutine.submit for one host as a no-argument function value.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

internal class PinSubmitCoroutineLambda0(
    private val host: EnterCodeHost
) : () -> Unit {
    override operator fun invoke() {
        PinSubmitCoroutine.submit(host)
    }
}
