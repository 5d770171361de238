/*
 * Adapts a one-argument callback to EnterPIIStep5.handleEnrollmentState for the captured step; any
 * argument that is not an EnrollmentState fails the cast.
 */
package com.velberen.credittracker.precustomerflow

class EnterPIIStep5Lambda0(private val step: EnterPIIStep5) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = EnterPIIStep5.handleEnrollmentState(
        step,
        p1 as SubmitEnrollmentCallbackV2.EnrollmentState
    )
}
