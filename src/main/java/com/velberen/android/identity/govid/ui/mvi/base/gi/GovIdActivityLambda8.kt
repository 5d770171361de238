/*
 * Defers a call to GovIdActivity.findViewFor with the stored activity and id until invoke runs.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

internal class GovIdActivityLambda8(val activity: GovIdActivity<*, *, *>, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = GovIdActivity.findViewFor(activity, id)
}
