/*
 * Holds no state; each call passes its message straight to setErrorSemantics.
 */
package com.velberen.credittracker.shared.ui.components.form

class SetErrorSemanticsLambda : Function1<String, Unit> {
    override fun invoke(message: String) {
        setErrorSemantics(message)
    }
}
