package com.velberen.credittracker.alert.ui.view

import android.content.DialogInterface
import androidx.compose.runtime.MutableState

/**
 * Click listener that forwards the clicked dialog and both states to [handleDialogDismiss].
 */
class DialogDismissListener(
    private val dismissState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>
) : DialogInterface.OnClickListener {

    /**
     * The button index i is ignored, so every button takes the same dismiss path.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        ItpLiteTermsAndConditionsModalObserver.handleDialogDismiss(dismissState, doneState, di)
    }
}
