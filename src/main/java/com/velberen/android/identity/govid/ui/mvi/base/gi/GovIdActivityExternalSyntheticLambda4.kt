/*
 * Adapts View clicks to GovIdActivity.onViewClicked for one activity; the clicked View itself is
 * ignored.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import android.view.View

class GovIdActivityExternalSyntheticLambda4(
    private val activity: GovIdActivity<*, *, *>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        GovIdActivity.onViewClicked(activity)
    }
}
