/*
 * Turns each challenge flow value into a series of enter-code events dispatched to the host. For
 * every value it resolves the OTP page state and dialog flag, dispatches them, then reads the
 * host's current state and dispatches it as loaded OTP options. Only when the resolved state is an
 * error message does it go on to report the sent code and record an interactive-OTP experiment
 * status. That status depends on the pin type and on the host's dialog check.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.NavigationEventsRepo
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.SentCode
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Keeps no state of its own; everything it reads, dispatches or tracks goes through the host.
 */
internal class EnterCodeFlowCollector(
    private val host: EnterCodeHost
) : FlowCollector<ChallengeFlowRepo.ChallengeFlow> {

    /**
     * emit returns only after handleFlow finishes, so upstream values are handled one at a time.
     */
    override suspend fun emit(value: ChallengeFlowRepo.ChallengeFlow) {
        handleFlow(value)
    }

    private suspend fun handleFlow(challengeFlow: ChallengeFlowRepo.ChallengeFlow) {
        val state = challengeFlow.resolveOtpPage()
        val shouldShowDialog = challengeFlow.shouldShowDialog()
        host.dispatch(EnterCodeHost.EnterCodeEvent.ShowDialogEvent(state, shouldShowDialog))
        // first() suspends until stateFlow has a value, then stops collecting, so one snapshot of
        // the options is dispatched per challenge flow.
        val otpOptions = host.stateFlow.first()
        host.dispatch(EnterCodeHost.EnterCodeEvent.OtpOptionsLoadedEvent(otpOptions))
        if (state is EnterCodeHost.EnterCodeState.ErrorStateMessage) {
            val contactPointSent = state.sentCode
            host.dispatch(EnterCodeHost.EnterCodeEvent.CodeSentEvent(contactPointSent))
            // The when has no else branch, so it covers every SentCode subtype; for a contact
            // point, the pin type sits inside its pinDelivery.
            val oneTimePinType = when (contactPointSent) {
                is SentCode.ContactPointSentCode -> contactPointSent.pinDelivery.type
                is SentCode.PinDeliveryCode -> contactPointSent.type
            }
            if (oneTimePinType == OneTimePinType.INTERACTIVE) {
                val canShowDialog = host.showDialogCheck()
                // When the dialog is allowed, a NONE side-effect dialog goes to the navigation
                // repo, then the page view and ENABLED status are tracked.
                if (canShowDialog) {
                    val navigationEventsRepo = host.navigationRepo
                    navigationEventsRepo.consumeNavigationEvents(
                        NavigationEventsRepo.NavigationEvent.ShowSideEffectDialog(
                            ChallengeDialogs.SideEffectDialogType.NONE
                        )
                    )
                    host.analytics.track(AnalyticConstants.EnterYourCode.Page.pageEvent())
                    host.interactiveOtpHandler.track(
                        EventConstants.InteractiveOtpModal.experimentEvent(
                            EventConstants.InteractiveOtpModal.ExperimentStatus.ENABLED
                        )
                    )
                } else if (!host.showDialogCheck()) {
                    // The check runs again to choose between DISABLED and NOT_APPLICABLE
                    host.interactiveOtpHandler.track(
                        EventConstants.InteractiveOtpModal.experimentEvent(
                            EventConstants.InteractiveOtpModal.ExperimentStatus.DISABLED
                        )
                    )
                } else {
                    host.interactiveOtpHandler.track(
                        EventConstants.InteractiveOtpModal.experimentEvent(
                            EventConstants.InteractiveOtpModal.ExperimentStatus.NOT_APPLICABLE
                        )
                    )
                }
            } else {
                // Any pin type other than INTERACTIVE records NOT_APPLICABLE without calling the
                // dialog check.
                host.interactiveOtpHandler.track(
                    EventConstants.InteractiveOtpModal.experimentEvent(
                        EventConstants.InteractiveOtpModal.ExperimentStatus.NOT_APPLICABLE
                    )
                )
            }
        }
    }
}
