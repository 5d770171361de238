/*
 * Wraps an InitiateViewModel as a no-argument function that returns its GovIdConfiguration.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration

/**
 * Each invocation calls getConfiguration again, and this class stores no result.
 */
internal class ConfigurationProvider(
    private val model: InitiateViewModel
) : () -> GovIdConfiguration by (fun(): GovIdConfiguration = InitiateViewModel.getConfiguration(model))
