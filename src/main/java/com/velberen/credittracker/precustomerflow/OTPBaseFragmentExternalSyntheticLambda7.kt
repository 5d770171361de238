/*
 * Listens for dialog clicks and pops the fragment's navigation back stack to the destination
 * carried by the captured OTPSubmitState.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController

class `OTPBaseFragment$$ExternalSyntheticLambda7`(
    private val fragment: OTPBaseFragment,
    private val submitState: OTPSubmitState
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The true flag pops that destination as well. Which dialog sent the click and which
        // button was pressed make no difference.
        fragment.findNavController().popBackStack(submitState.destinationId(), true)
    }
}
