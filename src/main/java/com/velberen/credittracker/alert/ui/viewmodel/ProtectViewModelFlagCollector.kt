/*
 * Collects a Boolean flow for the view model: each true emission goes to flagUpdates via
 * ArtificialStackFrames, and false emissions return doing nothing.
 */
package com.velberen.credittracker.alert.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards `true` values to the [ProtectViewModel].
 */
internal class ProtectViewModelFlagCollector(
    private val viewModel: ProtectViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        applyFlag(value)

    private fun applyFlag(flag: Boolean) {
        if (flag) {
            viewModel.flagUpdates.ArtificialStackFrames(flag)
        }
    }
}
