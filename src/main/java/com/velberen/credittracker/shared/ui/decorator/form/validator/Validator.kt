package com.velberen.credittracker.shared.ui.decorator.form.validator

/** Checks a form answer. */
interface Validator<in T> {
    /**
     * The value may be null, and each check decides what null means.
     */
    fun validate(value: T?): ValidationResult
}
