/*
 * Acts as a dialog key listener that passes only the key code to ContactlessPrimer.onDialogKey.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.content.DialogInterface
import android.view.KeyEvent

class ContactlessPrimerExternalSyntheticLambda7(private val primer: ContactlessPrimer) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, i: Int, keyEvent: KeyEvent?): Boolean {
        // The KeyEvent is dropped, so the result cannot depend on key action. Returning true tells
        // Android the key was consumed.
        return ContactlessPrimer.onDialogKey(primer, i)
    }
}
