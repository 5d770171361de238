/*
 * User actions on the success screen; proceeding is the only one.
 */
package com.velberen.android.identity.govid.ui.mvi.success

sealed class SuccessIntention {
    object Proceed : SuccessIntention()
}
