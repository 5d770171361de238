/*
 * Composable body that calls ProtectStatusText again with the text and changed value fixed at
 * construction. The Int argument to invoke goes unused.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectComposableKtLambda32(
    private val text: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ProtectComposableKt.ProtectStatusText(text, changed, composer)
    }
}
