/*
 * A click listener that stores a flag, the holder and a string. Each click hands them to
 * invokeHolder in that order, and the view is unused.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

internal class MultiProfileViewHolderLambda2(
    private val flag: Boolean,
    private val holder: MultiProfileAdapter.MultiProfileViewHolder,
    private val text: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(flag, holder, text), 534103999, -534103985, System.currentTimeMillis().toInt())
    }
}
