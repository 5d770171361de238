/*
 * Turns a flow of Compose interactions into a callback: every emitted value goes through
 * handleInteraction, and only PressInteraction.Release triggers onRelease.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that invokes the callback when a press is released.
 */
internal class ReleaseInteractionCollector(private val onRelease: () -> Unit): FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }

    private fun handleInteraction(interaction: Interaction) {
        // Cancelled presses and all other interaction types match nothing, so they are ignored.
        when (interaction) {
            is PressInteraction.Release -> {
                onRelease.invoke()
            }
        }
    }
}
