/*
 * Defers GovIdActivity.provideMessage for one captured activity, returning its String each time
 * invoke runs.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

class GovIdActivityExternalSyntheticLambda1(
    private val activity: GovIdActivity<*, *, *>,
) : Function0<String> {
    override fun invoke(): String {
        return GovIdActivity.provideMessage(activity)
    }
}
