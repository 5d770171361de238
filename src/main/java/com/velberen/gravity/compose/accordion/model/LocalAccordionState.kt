/*
 * Supplies an AccordionState through composition. Where no provider sets one, reading it gives a
 * new default state that is collapsed and enabled.
 */
package com.velberen.gravity.compose.accordion.model

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal to hold the Accordion state.
 */
val LocalAccordionState: ProvidableCompositionLocal<AccordionState> =
    staticCompositionLocalOf { createDefaultAccordionState() }

private fun createDefaultAccordionState() = AccordionState()
