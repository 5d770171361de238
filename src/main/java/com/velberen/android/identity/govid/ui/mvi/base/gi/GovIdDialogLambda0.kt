/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

internal class GovIdDialogLambda0 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
