/*
 * Exposes unitValueFallback as a plain () -> Unit object, so it can be passed as a callback.
 */
package com.velberen.credittracker.alert.ui.view

internal class UnitValueFallbackLambda : () -> Unit {
    override fun invoke() = unitValueFallback()
}
