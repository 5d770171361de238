package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class PasswordLoginViewCreatedCollector(
    private val fragment: PasswordLoginFragment,
    private val view: View,
) {
    // Restarts collection each time the view lifecycle reaches STARTED and cancels it when it drops below.
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.collectLoginState(fragment, view)
        }
    }
}
