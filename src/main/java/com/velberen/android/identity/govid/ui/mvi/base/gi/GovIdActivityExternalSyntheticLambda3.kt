/*
 * Defers an action on a dialog builder and an activity until invoke runs.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.gravity.dialog.GravityDialog

class GovIdActivityExternalSyntheticLambda3(
    private val builder: GravityDialog.Builder,
    private val activity: GovIdActivity<*, *, *>,
) : Function0<Unit> {
    /**
     * The array order is builder then activity, as in the constructor; two fixed integers and the
     * current time as Int follow.
     */
    override fun invoke(): Unit {
        // Indirect call through GovIdActivity's dispatcher
        return GovIdActivity.dispatch(
            arrayOf(builder, activity),
            -1879572447,
            1879572454,
            System.currentTimeMillis().toInt(),
        ) as Unit
    }
}
