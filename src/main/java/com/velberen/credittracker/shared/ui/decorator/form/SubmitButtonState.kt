package com.velberen.credittracker.shared.ui.decorator.form

/** The state of a form's submit button: enabled once every answer is valid, or loading. */
enum class SubmitButtonState {
    VALID,
    INVALID,
    LOADING
}
