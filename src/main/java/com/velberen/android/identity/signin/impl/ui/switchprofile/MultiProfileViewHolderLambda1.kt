/*
 * A click listener that captures a flag, the holder and a persisted profile when it is built. On
 * each click it passes all three to invokeHolder in that order and ignores the clicked view.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

import com.velberen.android.identity.signin.internal.profile.PersistedProfile

internal class MultiProfileViewHolderLambda1(
    private val flag: Boolean,
    private val holder: MultiProfileAdapter.MultiProfileViewHolder,
    private val profile: PersistedProfile
) : View.OnClickListener {
    override fun onClick(view: View) {
        MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(flag, holder, profile), -100313476, 100313483, System.currentTimeMillis().toInt())
    }
}
