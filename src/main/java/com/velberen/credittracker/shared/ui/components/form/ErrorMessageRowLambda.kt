/*
 * Wraps ErrorMessageRow as a two-argument function object that binds the message and changed value
 * when it is constructed.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.Composer

class ErrorMessageRowLambda(
    private val errorMessage: String,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The call-time Int p2 is not used here; changed always comes from the constructor.
        ErrorMessageRow(errorMessage, changed, p1)
    }
}
