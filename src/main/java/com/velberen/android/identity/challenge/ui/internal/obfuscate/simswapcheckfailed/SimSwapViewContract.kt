/*
 * Receives rendered state: the enabled flag and any message to show.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

interface SimSwapViewContract {
    fun setEnabled(enabled: Boolean)
    fun showMessage(message: String)
}
