package com.velberen.android.identity.credentialcapture.internal

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.credentialcapture.internal.ui.PasswordDialog

// Coroutine body that shows the password dialog on the given fragment manager.
internal suspend fun launchPasswordDialog(fragmentManager: FragmentManager) {
    PasswordDialog.launch(fragmentManager)
}
