package com.velberen.credittracker.shared.ui.decorator.form.validator

/** A check of a form answer. */
interface Validator<in T> {
    fun validate(value: T?): ValidationResult
}
