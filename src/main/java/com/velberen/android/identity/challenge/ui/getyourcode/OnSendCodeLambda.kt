/*
 * Turns a GetYourCodeViewModel into a no-argument callback that runs OnSendCode1's access$sendCode
 * on it.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

internal class OnSendCodeLambda(private val model: GetYourCodeViewModel) : Function0<Unit> {
    override fun invoke() {
        OnSendCode1.`access$sendCode`(model)
    }
}
