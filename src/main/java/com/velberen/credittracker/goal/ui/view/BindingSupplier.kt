/*
 * Exposes a GoalSeekbarLayout's binding as a function, reading layout.binding anew on each call.
 */
package com.velberen.credittracker.goal.ui.view

import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding

class BindingSupplier(private val layout: GoalSeekbarLayout) : () -> GoalSeekbarLayoutBinding {
    override fun invoke(): GoalSeekbarLayoutBinding = layout.binding
}
