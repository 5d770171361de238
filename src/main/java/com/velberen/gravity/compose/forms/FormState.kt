package com.velberen.gravity.compose.forms

/**
 * Defines the interaction states used for styling form components.
 */
enum class FormState {
    /**
     * Baseline state; the other entries style inactive and read-only fields.
     */
    DEFAULT,
    INACTIVE,
    READ_ONLY,
    READ_ONLY_ACTIVE
}
