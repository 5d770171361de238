/*
 * Holds the ten values that a ProtectSection call needs and passes them again each time Compose
 * runs this object as a composable body. It drops the Int argument to invoke, so the only new
 * input on each run is the Composer.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectComposableKtLambda28(
    private val title: String,
    private val status: String,
    private val description: String,
    private val buttonText: String,
    private val actionEnabled: Boolean,
    private val onButtonClicked: Function0<Unit>,
    private val onHideClicked: Function0<Unit>,
    private val onReadMoreText: Function0<Unit>,
    private val iconRes: Int,
    private val count: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ProtectComposableKt.ProtectSection(title, status, description, buttonText, actionEnabled, onButtonClicked, onHideClicked, onReadMoreText, iconRes, count, composer)
    }
}
