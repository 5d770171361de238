/*
 * Exposes unitValue as a plain () -> Unit object, so it can be passed as a callback.
 */
package com.velberen.credittracker.alert.ui.view

internal class UnitValueLambda : () -> Unit {
    override fun invoke() = unitValue()
}
