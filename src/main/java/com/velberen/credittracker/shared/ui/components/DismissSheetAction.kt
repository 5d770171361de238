/*
 * Turns a stored callback into a no-argument action that calls dismissSheet.
 */
package com.velberen.credittracker.shared.ui.components

class DismissSheetAction(
    private val callback: Function1<*, *>
) : () -> Unit {
    override fun invoke() = dismissSheet(callback)
}
