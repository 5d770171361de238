/*
 * Holds no state; it casts its argument to DialogInterface and hands it to
 * EnterPIIStep5.cancelDialog.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class EnterPIIStep5Lambda9 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = EnterPIIStep5.cancelDialog(p1 as DialogInterface)
}
