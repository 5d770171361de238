/*
 * Holds a modifier, a text and two flag ints, and when invoked passes them with the first
 * argument, cast to Composer, to disclaimerWithTextRestart, ignoring the second argument.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SpanishOfferDisclaimerKtExternalSyntheticLambda3(
    private val modifier: Modifier,
    private val text: String,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? =
        disclaimerWithTextRestart(modifier, text, changed, defaults, composer as Composer)
}
