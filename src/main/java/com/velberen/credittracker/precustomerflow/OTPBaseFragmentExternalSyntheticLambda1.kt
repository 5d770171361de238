/*
 * Listens for dialog clicks and pops the fragment's navigation back stack to the destination
 * carried by the captured OTPSendState.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController

class `OTPBaseFragment$$ExternalSyntheticLambda1`(
    private val fragment: OTPBaseFragment,
    private val sendState: OTPSendState
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Passing true as inclusive also removes that destination itself. The dialog and the
        // clicked button index are ignored.
        fragment.findNavController().popBackStack(sendState.destinationId(), true)
    }
}
