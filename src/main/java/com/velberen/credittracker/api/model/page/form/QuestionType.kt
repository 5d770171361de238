package com.velberen.credittracker.api.model.page.form

/** How a form question takes its answer. */
enum class QuestionType {
    /**
     * Reordering these constants changes their ordinals.
     */
    INPUT,
    NUMBER_PICKER,
    RADIO_BUTTON
}
