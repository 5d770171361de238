/*
 * Composable body that calls ProtectButton again with the stored click handler, flags and changed
 * values. The Int that invoke receives is dropped.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectComposableKtLambda35(
    private val onClick: Function0<Unit>,
    private val flags: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ProtectComposableKt.ProtectButton(onClick, flags, changed, composer)
    }
}
