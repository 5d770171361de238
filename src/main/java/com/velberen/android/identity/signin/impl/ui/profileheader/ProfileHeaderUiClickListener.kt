package com.velberen.android.identity.signin.impl.ui.profileheader

import android.view.View

/**
 * Forwards clicks on the profile header to the Ui.
 */
internal class ProfileHeaderUiClickListener(
    private val ui: ProfileHeaderFragment.Ui
) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileHeaderFragment.Ui.handleClick(arrayOf<Any?>(ui), -230175056, 230175069, System.currentTimeMillis().toInt())
    }
}
