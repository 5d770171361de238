/*
 * Given a view, passes it along with the captured activity to attachView.
 */
package com.velberen.credittracker.ftux.ui

import android.view.View

class FTUXSingleScreenAttachViewLambda(
    private val activity: FTUXSingleScreenActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        FTUXSingleScreenActivity.attachView(activity, view)
    }
}
