/*
 * A click listener that ignores the clicked view and only forwards the captured holder to
 * invokeHolder.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

internal class MultiProfileViewHolderLambda0(
    private val holder: MultiProfileAdapter.MultiProfileViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(holder), 583099559, -583099555, System.currentTimeMillis().toInt())
    }
}
