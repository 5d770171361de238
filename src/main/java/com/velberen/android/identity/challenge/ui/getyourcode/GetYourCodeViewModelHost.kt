package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.OtpOptionsWithRequestLimits
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onEach

/**
 * The get-your-code screen's view model: the contact points a one-time code can go to, the one
 * chosen, whether a code is being sent and the error shown. Intentions come from the screen
 * ([onIntention]) and from the challenge flow ([intentionChannel]); each is reduced into the
 * [State]; the dialogs and the dialer the screen opens are its [SideEffect]s.
 */
class GetYourCodeViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    intentionChannel: Flow<Intention> = emptyFlow(),
) : IntentionViewModel<GetYourCodeViewModel.Intention, GetYourCodeViewModel.State, GetYourCodeViewModel.SideEffect>(
    State(), scope, logger, GetYourCodeViewModel::class
) {

    /**
     * Intentions from the challenge flow go through the same reducer as the screen's until scope
     * ends.
     */
    init {
        intentionChannel.onEach { dispatch(it) }.launchIn(scope)
    }

    /** The screen's states, the latest first. */
    val state: StateFlow<State> get() = states

    fun states(): Flow<State> = states

    fun onIntention(intention: Intention) = dispatch(intention)

    /**
     * Unlimited, so the trySend in reduce never suspends or fails for capacity; requests wait
     * until a sender collects them.
     */
    private val codeRequestChannel = Channel<ContactPoint>(Channel.UNLIMITED)

    /** The contact points the user asked a code to be sent to, for the challenge flow that sends it. */
    val codeRequests: Flow<ContactPoint> = codeRequestChannel.receiveAsFlow()

    /** The contact points view's state, as [State.toViewState] derives it from each state. */
    fun viewStates(): Flow<ContactPointsView.ViewState> = states.map { it.toViewState() }

    /** The screen's view is gone: a transition that hid it is over. */
    fun onDestroyView() = dispatch(Intention.IsTransitioning(false))

    override fun reduce(oldState: State, intention: Intention): State = when (intention) {
        is Intention.ContactPointsReceived ->
            oldState.copy(contactPoints = intention.contactPoints, isLoading = false)
        is Intention.OtpOptionsAvailable -> oldState.copy(otpOptionsWithRequestLimits = intention.options)
        is Intention.PhoneOrEmailUpdate -> oldState.copy(phoneOrEmail = intention.phoneOrEmail)
        is Intention.ContactPointSelected, is Intention.EligibleContactPointSelected -> {
            // Both selection intentions are reduced alike.
            val point = (intention as? Intention.ContactPointSelected)?.contactPoint
                ?: (intention as Intention.EligibleContactPointSelected).target
            // A phone choice keeps the email choice and the other way round; an ineligible point
            // changes nothing.
            when (point) {
                is ContactPoint.Phone.Eligible -> oldState.copy(selectedPhone = point)
                is ContactPoint.Email.Eligible -> oldState.copy(selectedEmail = point)
                else -> oldState
            }
        }
        // Clears both kinds, so toViewState then reports no chosen point.
        Intention.ClearContactPointSelection -> oldState.copy(selectedPhone = null, selectedEmail = null)
        is Intention.CodeBeingSent -> oldState.copy(isSendingCode = intention.isSending, error = null)
        is Intention.CodeSuccessfullySent ->
            oldState.copy(isSendingCode = false, sentCode = intention.contactPointWithPinAuthToken)
        is Intention.ErrorSendingCode -> oldState.copy(isSendingCode = false, error = intention.error)
        // Every dismissal clears the error the same way.
        Intention.HitASnagErrorDismissed, Intention.GiveUsACallErrorDismissed, Intention.ErrorDismissed ->
            oldState.copy(error = null)
        is Intention.IsTransitioning -> oldState.copy(isTransitioning = intention.isTransitioning)
        is Intention.ShowOnDemandSmsKeypad -> oldState.copy(isOnDemandSmsKeypadShown = true)
        is Intention.IneligibleContactPointSelected -> {
            // An ineligible choice changes no state; it only opens the dialog.
            SideEffect.IneligibleContactPointDialog(intention.contactPoint).emitEffect()
            oldState
        }
        Intention.LearnMore -> {
            SideEffect.LearnMoreDialog.emitEffect()
            oldState
        }
        is Intention.SendCode -> {
            // EMAIL takes the chosen email; any other kind takes the chosen phone.
            val point = if (intention.contactPoint == PhoneOrEmail.EMAIL) oldState.selectedEmail else oldState.selectedPhone
            // Dropped when nothing of that kind is chosen or a send is already running, so a
            // double tap queues one request. CodeBeingSent(false), CodeSuccessfullySent and
            // ErrorSendingCode clear the flag again.
            if (point == null || oldState.isSendingCode) {
                oldState
            } else {
                // The request is queued in the same step that marks the state as sending.
                codeRequestChannel.trySend(point)
                oldState.copy(isSendingCode = true, error = null)
            }
        }
        // Once set, no intention here clears it.
        Intention.DontHaveAccessToAnyContactPoints -> oldState.copy(isUserMissingEligibleContactPoint = true)
        is Intention.CallHelpNumber -> {
            // Dialing also clears the error shown.
            SideEffect.DialHelpNumber(intention.helpNumber).emitEffect()
            oldState.copy(error = null)
        }
    }

    /**
     * isLoading stays true until ContactPointsReceived arrives.
     */
    data class State internal constructor(
        val isLoading: Boolean = true,
        val contactPoints: List<ContactPoint>? = null,
        val selectedPhone: ContactPoint.Phone.Eligible? = null,
        val selectedEmail: ContactPoint.Email.Eligible? = null,
        val phoneOrEmail: PhoneOrEmail? = null,
        internal val otpOptionsWithRequestLimits: OtpOptionsWithRequestLimits? = null,
        val isSendingCode: Boolean = false,
        val sentCode: ContactPointWithPinAuthToken? = null,
        val error: Error? = null,
        val isTransitioning: Boolean = false,
        val isOnDemandSmsKeypadShown: Boolean = false,
        val isUserMissingEligibleContactPoint: Boolean = false,
    ) {
        /** Contact points when any can receive a code, none when all are ineligible; null while loading. */
        val viewType: ViewType?
            get() = contactPoints?.let { points ->
                if (points.any { it.isEligible }) ViewType.CONTACT_POINTS else ViewType.NO_CONTACT_POINTS
            }

        fun phoneOrEmail(): PhoneOrEmail? = phoneOrEmail

        /** The contact points view's state: loading until the contact points arrive, then the points and the one chosen. */
        fun toViewState(): ContactPointsView.ViewState =
            if (isLoading) {
                ContactPointsView.ViewState.Loading
            } else {
                // A null list shows no rows; when both a phone and an email are chosen, the phone
                // is the chosen point; unavailable means no point is eligible.
                ContactPointsView.ViewState.ContactPoints(
                    contactPoints.orEmpty(),
                    selectedPhone ?: selectedEmail,
                    error != null,
                    viewType == ViewType.NO_CONTACT_POINTS,
                    isOnDemandSmsKeypadShown,
                )
            }

        fun error(): Error? = error

        enum class ViewType { CONTACT_POINTS, NO_CONTACT_POINTS }

        sealed class Error {
            object HitASnag : Error()

            /** The code can't be sent: the user is asked to call [message], the help number. */
            class GiveUsACall(private val message: String) : Error() {
                fun message(): String = message
            }
        }

        companion object {
            /** The state accessors' forwarder: 0 the view type, 2 whether the screen is transitioning. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any? {
                // args[0] must be a State, else the cast throws.
                val state = args[0] as State
                // selector 1 with complement 1 gives isTransitioning; any other sum, such as 0
                // with 0, gives viewType.
                return if (selector + complement == 2) state.isTransitioning else state.viewType
            }

            @JvmStatic
            fun toViewType(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any? =
                dispatch(args, selector, complement, nonce)
        }
    }

    sealed class Intention {
        class ContactPointsReceived(val contactPoints: List<ContactPoint>) : Intention()
        class OtpOptionsAvailable internal constructor(internal val options: OtpOptionsWithRequestLimits) : Intention()
        class PhoneOrEmailUpdate(val phoneOrEmail: PhoneOrEmail) : Intention()
        class ContactPointSelected(val contactPoint: ContactPoint) : Intention()
        class EligibleContactPointSelected(val target: ContactPoint) : Intention()
        class IneligibleContactPointSelected(val contactPoint: PhoneOrEmail) : Intention()
        object ClearContactPointSelection : Intention()
        /** Send the code to the chosen contact point of this kind. */
        class SendCode(val contactPoint: PhoneOrEmail) : Intention()
        object DontHaveAccessToAnyContactPoints : Intention()
        /**
         * Defaults to true; passing false ends a send and clears the error.
         */
        class CodeBeingSent(val isSending: Boolean = true) : Intention()
        class CodeSuccessfullySent(val contactPointWithPinAuthToken: ContactPointWithPinAuthToken) : Intention()
        class ErrorSendingCode(val error: State.Error) : Intention()
        object HitASnagErrorDismissed : Intention()
        object GiveUsACallErrorDismissed : Intention()
        object ErrorDismissed : Intention()
        class CallHelpNumber(val helpNumber: String) : Intention()
        class IsTransitioning(val isTransitioning: Boolean) : Intention()
        class ShowOnDemandSmsKeypad(val viewType: State.ViewType) : Intention()
        object LearnMore : Intention()
    }

    /**
     * Effects are emitted during reduce; the state they come with is the old one.
     */
    sealed class SideEffect {
        object LearnMoreDialog : SideEffect()

        class IneligibleContactPointDialog(private val contactPoint: PhoneOrEmail) : SideEffect() {
            fun contactPoint(): PhoneOrEmail = contactPoint
        }

        class DialHelpNumber(private val helpNumber: String) : SideEffect() {
            fun helpNumber(): String = helpNumber
        }
    }
}
