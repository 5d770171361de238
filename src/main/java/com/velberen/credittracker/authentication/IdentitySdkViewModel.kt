package com.velberen.credittracker.authentication

import androidx.lifecycle.ViewModel
import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.challenge.UseCase
import com.velberen.credittracker.authentication.util.IdentitySdkDelegate
import com.velberen.credittracker.shared.util.event.ChallengeResultEvent
import org.greenrobot.eventbus.EventBus

/**
 * The login screen's identity verification (status 462): runs a step-up challenge for the given
 * use case with the identity SDK and posts its result, or the error that stopped it, as a sticky
 * [ChallengeResultEvent], which LoginActivity.onChallengeResult handles.
 */
class IdentitySdkViewModel : ViewModel() {

    /**
     * Built on the first verification, then reused for the life of this view model.
     */
    private val identitySdk: IdentitySdk by lazy { IdentitySdkDelegate().getBuilder().build() }

    fun startVerification(useCase: String) {
        // Both outcomes are posted sticky, so a screen that subscribes after the result arrives
        // still receives it. A start that throws is posted the same way.
        try {
            identitySdk.challenge.challenge(
                UseCase(useCase),
                false,
                listOf(IdentitySdk.Challenge.Method.OtpSmsStable, IdentitySdk.Challenge.Method.OtpEmailStable),
                null
            ) { result -> EventBus.getDefault().postSticky(ChallengeResultEvent(result)) }
        } catch (e: Exception) {
            EventBus.getDefault().postSticky(ChallengeResultEvent(e))
        }
    }
}
