package com.velberen.credittracker.shared.ui.decorator.form

/** The state of a form's submit button: answers not yet valid, ready, or submitting. */
enum class SubmitButtonState {
    /**
     * At least one answer fails its checks.
     */
    INVALID,
    VALID,
    LOADING
}
