/*
 * Captures the modifier, component data, view model and flag values, and forwards them with the
 * given Composer to GetToKnowYouForm on each invocation.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel

/**
 * Lambda to render the Get to Know You form.
 */
internal class GetToKnowYouFormScreenLambda(
    private val modifier: Modifier,
    private val data: ComponentData,
    private val viewModel: GetToKnowYouFormViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not forwarded. The changedFlags captured at construction are used in
     * its place.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GetToKnowYouForm(modifier, data, viewModel, changedFlags, defaultFlags, composer)
    }
}
