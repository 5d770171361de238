/*
 * Defers an action on an activity and a message until invoke runs.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

class GovIdActivityExternalSyntheticLambda2(
    private val activity: GovIdActivity<*, *, *>,
    private val message: String,
) : Function0<Unit> {
    /**
     * Activity then message go in as one array, followed by two fixed integers and the current
     * time as Int.
     */
    override fun invoke(): Unit {
        // Indirect call through GovIdActivity's dispatcher
        return GovIdActivity.dispatch(
            arrayOf(activity, message),
            227646894,
            -227646888,
            System.currentTimeMillis().toInt(),
        ) as Unit
    }
}
