package com.velberen.android.identity.signin.impl.ui

import androidx.lifecycle.Lifecycle
import com.velberen.android.identity.logging.extensions.LabelLogger

internal class SignInSdkBaseFragmentLifecycleAction(
    private val lifecycleLogger: LabelLogger
) : suspend (Lifecycle.State) -> Unit {

    override suspend fun invoke(state: Lifecycle.State) {
        // Forwards to LabelLogger's static log with an empty argument list.
        LabelLogger.log()
    }
}
