/*
 * Forwards a Boolean callback value to EnterPIIStep5.updateToggle for the captured step.
 */
package com.velberen.credittracker.precustomerflow

class EnterPIIStep5Lambda1(private val step: EnterPIIStep5) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = EnterPIIStep5.updateToggle(step, p1 as Boolean)
}
