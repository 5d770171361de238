/*
 * Declares the view operations that applyFailureState drives from each failure state, starting
 * with setLoading.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

interface NumberCheckFailedView {
    fun setActionVisible(visible: Boolean)

    /**
     * applyFailureState calls this right after setActionVisible, and only when the state's
     * actionEnabled is non-null.
     */
    fun setActionState(secondaryVisible: Boolean, actionVisible: Boolean)

    fun showMessage(message: String)

    fun setRetryVisible(visible: Boolean)

    fun setLoading(loading: Boolean)
}
