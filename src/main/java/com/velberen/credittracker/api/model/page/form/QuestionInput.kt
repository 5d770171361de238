package com.velberen.credittracker.api.model.page.form

/** The answer given to a form question and whether it passed the question's checks. */
data class QuestionInput(
    val questionId: String,
    val answer: String,
    val isValid: Boolean
)
