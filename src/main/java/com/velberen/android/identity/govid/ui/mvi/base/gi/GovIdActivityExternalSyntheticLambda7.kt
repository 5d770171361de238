/*
 * Captures a dialog builder and an activity so invoke can later call GovIdActivity.onDialogAction
 * with both, builder first.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.gravity.dialog.GravityDialog

class GovIdActivityExternalSyntheticLambda7(
    private val builder: GravityDialog.Builder,
    private val activity: GovIdActivity<*, *, *>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return GovIdActivity.onDialogAction(builder, activity)
    }
}
