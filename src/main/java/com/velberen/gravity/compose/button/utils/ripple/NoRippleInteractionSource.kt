package com.velberen.gravity.compose.button.utils.ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that never emits interactions, so no ripple is drawn.
class NoRippleInteractionSource : MutableInteractionSource {
    /**
     * Stays empty for the life of the source, so any indication collecting it never sees a press,
     * hover or focus.
     */
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Reports success while dropping the interaction, so callers never retry or suspend.
     */
    override fun tryEmit(interaction: Interaction) = true
}
