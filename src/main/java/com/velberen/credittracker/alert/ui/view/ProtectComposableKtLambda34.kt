/*
 * Stateless callback. Every invocation calls dismissProtectWarning with no arguments.
 */
package com.velberen.credittracker.alert.ui.view

class ProtectComposableKtLambda34 : Function0<Unit> {

    override fun invoke() {
        ProtectComposableKt.dismissProtectWarning()
    }
}
