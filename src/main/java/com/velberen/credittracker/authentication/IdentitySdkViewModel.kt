package com.velberen.credittracker.authentication

import androidx.lifecycle.ViewModel
import com.velberen.credittracker.shared.util.event.ChallengeResultEvent
import org.greenrobot.eventbus.EventBus

/**
 * The login screen's identity verification (status 462), as LoginActivity uses it. Thin: the
 * identity SDK that would run the step-up challenge (IdentitySdkDelegate's builder) is not in the
 * build, so the verification ends at once with that error, posted as the sticky
 * [ChallengeResultEvent] that LoginActivity.onChallengeResult handles.
 */
class IdentitySdkViewModel : ViewModel() {

    fun startVerification(useCase: String) {
        EventBus.getDefault().postSticky(
            ChallengeResultEvent(UnsupportedOperationException("The identity SDK is not built: no step-up for $useCase"))
        )
    }
}
