/*
 * Lists the intentions ErrorViewModel reduces; Proceed is currently the only one.
 */
package com.velberen.android.identity.govid.ui.mvi.error

sealed class ErrorIntention
{
    object Proceed : ErrorIntention()
}
