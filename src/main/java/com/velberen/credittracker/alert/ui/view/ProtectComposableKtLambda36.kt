/*
 * Composable body that calls ProtectBadge again with the stored changed value and ignores the Int
 * argument to invoke.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectComposableKtLambda36(private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ProtectComposableKt.ProtectBadge(changed, composer)
    }
}
