/*
 * Binds a step and an enrollment state so a later dialog callback can call
 * EnterPIIStep5.confirmDialog with both.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class EnterPIIStep5Lambda7(
    private val step: EnterPIIStep5,
    private val state: SubmitEnrollmentCallbackV2.EnrollmentState
) : Function1<Any?, Any?> {
    /**
     * The state used is the one fixed at construction, not one read when invoked.
     */
    override fun invoke(p1: Any?): Any = EnterPIIStep5.confirmDialog(
        step,
        state,
        p1 as DialogInterface
    )
}
