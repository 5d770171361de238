package com.velberen.gravity.compose.accordion.model

/**
 * State object for managing Accordion states.
 */
data class AccordionState(
    var expanded: Boolean = false,
    var enabled: Boolean = true
) {
    /**
     * Both fields are plain vars, not Compose state, so changing them alone does not trigger
     * recomposition.
     */
    override fun toString(): String =
        "AccordionState(ArtificialStackFrames=$expanded, a=$enabled)"
}
