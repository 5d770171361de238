/*
 * Handles the two choices on the auto-capture timeout screen: keep auto capture or switch to
 * manual. reduce always returns the state it was given. Its only work is a DataLayer setting when
 * switching, and every intention ends by emitting Exit.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

internal class AutoCaptureTimeoutViewModel(
    private val dataLayer: DataLayer,
    scope: CoroutineScope,
    iLogger: IdentityLogger
) : IntentionViewModel<AutoCaptureTimeoutIntention, AutoCaptureTimeoutViewState, AutoCaptureTimeoutSideEffect>(
    AutoCaptureTimeoutViewState, scope, iLogger, AutoCaptureTimeoutViewModel::class
), CoroutineScope by scope {

    override fun reduce(
        state: AutoCaptureTimeoutViewState,
        intention: AutoCaptureTimeoutIntention
    ): AutoCaptureTimeoutViewState {
        when (intention) {
            AutoCaptureTimeoutIntention.ContinueInAuto -> {
                AutoCaptureTimeoutSideEffect.Exit.emitEffect()
            }
            is AutoCaptureTimeoutIntention.SwitchToManual -> {
                // With enabled true, manual capture is turned on. With false, auto capture is
                // turned off instead, so each branch sets a different flag.
                if (intention.getEnabled()) {
                    dataLayer.setManualCapture(true)
                } else {
                    dataLayer.setAutoCapture(false)
                }
                AutoCaptureTimeoutSideEffect.Exit.emitEffect()
            }
        }
        return state
    }

}
