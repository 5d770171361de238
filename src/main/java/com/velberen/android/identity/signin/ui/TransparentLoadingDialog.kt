/*
 * A dialog in the given theme that ignores the back button, so only code can dismiss it.
 */
package com.velberen.android.identity.signin.ui

import android.app.Dialog
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity

internal class TransparentLoadingDialog(
    activity: FragmentActivity,
    @StyleRes themeResId: Int
) : Dialog(
    activity,
    themeResId
) {
    override fun onBackPressed() {
        // do nothing
    }
}
