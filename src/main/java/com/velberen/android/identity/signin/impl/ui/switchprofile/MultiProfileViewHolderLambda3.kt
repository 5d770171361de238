/*
 * A no-argument function that fetches the holder's MultiProfileUi through invokeHolder on every
 * call. A result of any other type throws ClassCastException.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

internal class MultiProfileViewHolderLambda3(
    private val holder: MultiProfileAdapter.MultiProfileViewHolder
) : () -> MultiProfileUi {
    override fun invoke(): MultiProfileUi {
        return MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(holder), 213537197, -213537187, System.currentTimeMillis().toInt()) as MultiProfileUi
    }
}
