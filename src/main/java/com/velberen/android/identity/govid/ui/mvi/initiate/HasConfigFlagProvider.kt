/*
 * Exposes InitiateViewModel.hasConfigFlag for the given model as a no-argument Boolean function.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

internal class HasConfigFlagProvider(
    private val model: InitiateViewModel
) : () -> Boolean by (fun(): Boolean = InitiateViewModel.hasConfigFlag(model))
