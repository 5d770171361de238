/*
 * Shows the get-your-code step of an identity challenge: the fragment inflates its layout, builds
 * a Ui helper once the view exists, and feeds it from three view model flows. States and view
 * states go straight to Ui. Side effects go through SideEffectHandler, which calls back into Ui to
 * open dialogs or the phone dialer. The Ui is created in onViewCreated and dropped when the view
 * scope's job completes, so onInstanceStateNotSaved must run after onViewCreated within the same
 * view lifetime. Dialog buttons report intentions back to the view model.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.CheckForPhoneAppImpl
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.hasNoUsableMethods
import com.velberen.android.identity.challenge.internal.logic.usableMethods
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.PhoneDialerLauncher
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.showDialog
import com.velberen.android.identity.extensions.internal.coroutines.job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Passes only args on to dispatch; selector, check and noise do not affect the result, so any
 * values may be given for them.
 */
fun dispatch1(args: Array<Any?>, selector: Int, check: Int, noise: Int): Any? {
    return dispatch(args)
}

/**
 * Expects args[0] to be a FragmentTransaction, otherwise the cast throws ClassCastException. It
 * returns that same transaction once its animations are set, so calls can keep chaining.
 */
private fun dispatch(args: Array<Any?>): Any? {
    val transaction = args[0] as FragmentTransaction
    // animation resource ids: enter and exit, reused for pop enter and pop exit
    transaction.setCustomAnimations(
        2130772023,
        2130772024,
        2130772023,
        2130772024,
    )
    return transaction
}

/**
 * Sets the shared enter and exit animations on the receiver and returns it. The annotation
 * silences the warning that inlining a function with no lambda parameters brings no benefit.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun FragmentTransaction.withCustomAnimations(): FragmentTransaction = run {
    dispatch1(arrayOf<Any?>(this), 1610466795, -1610466795, System.currentTimeMillis().toInt()) as FragmentTransaction
}

/**
 * The challenge id and view model come in through the constructor, so the fragment must be created
 * by code that supplies both.
 */
internal class GetYourCodeFragment(
    private val challengeId: String,
    private val viewModel: GetYourCodeViewModel
) : ChallengeFragment() {

    /**
     * Set only between onViewCreated and completion of the view scope, and null outside that
     * window.
     */
    private var ui: Ui? = null

    override fun onCreateView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass runs first with the same scope. The layout is inflated with attachToRoot
        // false because the fragment manager adds the returned view to the container itself.
        super.onCreateView(scope, inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_get_your_code, container, false)
    }

    override fun onDestroyView() {
        // The view model is told before super tears the view down.
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(scope: CoroutineScope, view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(scope, view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; its support fragment manager
        // hosts every dialog that Ui shows.
        val activity = activity as AppCompatActivity
        ui = Ui(scope, activity, challengeId, viewModel, activity.supportFragmentManager, components())
        // Drop the UI once the view scope has finished
        scope.job.invokeOnCompletion {
            ui = null
        }
    }

    override fun onInstanceStateNotSaved(scope: CoroutineScope) {
        super.onInstanceStateNotSaved(scope)

        // Throws if called before onViewCreated or after the view scope has ended. The local copy
        // keeps all collectors pointed at this Ui even after the field is cleared.
        val ui = ui!!
        // All three flows are collected in the view scope, so every collector stops when that
        // scope is cancelled.
        viewModel.states()
            .onEach { ui.onState(it) }
            .launchIn(scope)
        viewModel.viewStates()
            .onEach { ui.onViewState(it) }
            .launchIn(scope)
        val sideEffectHandler = SideEffectHandler(ui)
        viewModel.sideEffects
            .onEach { sideEffectHandler.handleSideEffect(it) }
            .launchIn(scope)
    }

    /**
     * Turns view model output into views and dialogs. It finds views through the activity, not
     * through the fragment's root view.
     */
    class Ui(
        scope: CoroutineScope,
        private val activity: AppCompatActivity,
        private val challengeId: String,
        private val viewModel: GetYourCodeViewModel,
        private val fragmentManager: FragmentManager,
        private val deps: ChallengeDependencies
    ): GetYourCodeUi {
        /**
         * Created eagerly, but it inflates its view only when the first view state is applied.
         */
        private val contactPointsView = ContactPointsView(activity, viewModel, scope)

        fun onState(state: GetYourCodeViewModel.State) = render(state)

        fun onViewState(viewState: com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView.ViewState) =
            setViewState(viewState)

        override fun setProgressVisible(visible: Boolean) {
            // The safe call makes this a no-op when the progress view is not in the activity's
            // current layout.
            activity.findViewById<View>(R.id.get_your_code_progress)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        override fun showSnag() = showLoading(true)

        /**
         * Only true has an effect; false returns without hiding anything.
         */
        fun showLoading(isLoading: Boolean) {
            if (!isLoading) return

            val availableChallenges = deps.availableChallenges
            val onChallengeResult = deps.endChallenge
            val graph: ChallengeIdGraph = deps.challengeIdGraphFactory(challengeId)
            val navigate = graph.sessionRepo::navigate
            // The retry action is chosen once, when the dialog is built. If
            // availableChallenges.value is null, the comparison with true is false and retry
            // navigates to the RETRY step. Only a non-null value with no usable methods ends the
            // challenge with NoMethodsAvailable. Both paths first send HitASnagErrorDismissed.
            val onRetry: () -> Unit =
                if (availableChallenges.value?.getMethods()?.usableMethods()?.hasNoUsableMethods() == true) {
                    {
                        viewModel.onIntention(GetYourCodeViewModel.Intention.HitASnagErrorDismissed)
                        onChallengeResult(challengeId, ChallengeResult.Failure.NoMethodsAvailable)
                    }
                } else {
                    {
                        viewModel.onIntention(GetYourCodeViewModel.Intention.HitASnagErrorDismissed)
                        navigate(ChallengeViewModel.Event.GoToStep(ChallengeStep.RETRY))
                    }
                }
            // The same onRetry lambda fills both callbacks, so both dialog actions behave alike.
            val d = ChallengeDialogs.ActionDialog(
                AnalyticConstants.EnterPhoneNumber.Action.getPage(),
                onRetry, onRetry)
            showDialog(d, fragmentManager, deps)
        }

        /**
         * message is treated as a phone number: it is formatted into the dialog text and carried
         * by CallHelpNumber.
         */
        override fun showMessage(message: String) {
            // Checked each time the dialog is built; the cast throws if the invocation does not
            // return a Boolean.
            val canPlaceCalls = CheckForPhoneAppImpl(deps.context).invoke() as Boolean
            val onDismiss: () -> Unit = {
                viewModel.onIntention(GetYourCodeViewModel.Intention.GiveUsACallErrorDismissed)
            }
            val onCall: () -> Unit = {
                viewModel.onIntention(GetYourCodeViewModel.Intention.CallHelpNumber(message))
            }
            val text = activity.getString(
                2132018764,
                PhoneNumberFormatter.format(message, true, deps.logger)
            )
            // With a phone app, the primary button calls and the secondary dismisses. Without one,
            // the primary dismisses and the secondary gets no text and an empty action.
            val (primaryTextRes, primaryAction) =
                if (canPlaceCalls) 2132018752 to onCall else 2132018753 to onDismiss
            val (secondaryTextRes, secondaryAction) =
                if (canPlaceCalls) 2132018753 to onDismiss else null to {}
            // onDismiss is also passed last, so closing the dialog any other way still sends
            // GiveUsACallErrorDismissed.
            val d = ChallengeDialogs.MessageDialog(
                text,
                primaryTextRes,
                primaryAction,
                secondaryTextRes,
                secondaryAction,
                onDismiss)
            showDialog(d, fragmentManager, deps)
        }

        override fun setViewState(state: com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView.ViewState) {
            contactPointsView.applyState(state)
        }

        fun showErrorDialog() {
            showDialog(ChallengeDialogs.ErrorDialog.create(), fragmentManager, deps)
        }

        /**
         * The analytics action is derived from the same contact point that the dialog shows.
         */
        fun onContactConfirm(email: PhoneOrEmail) {
            val d = ChallengeDialogs.ContactConfirmDialog(
                email,
                AnalyticConstants.resolveContactPoints(email).action().build())
            showDialog(d, fragmentManager, deps)
        }

        fun showLearnMoreDialog() {
            showDialog(
                ChallengeDialogs.MessageArg(activity.getString(R.string.get_your_code_learn_more)),
                fragmentManager,
                deps
            )
        }

        /**
         * Starts the dialer from the activity with the given number.
         */
        fun onCallHelpNumber(phoneNumber: String) {
            PhoneDialerLauncher(phoneNumber).launch(activity)
        }

        /**
         * Inside Ui this nested name hides the package-level ContactPointsView, which is why the
         * view type is written fully qualified.
         */
        class ContactPointsView(
            private val activity: AppCompatActivity,
            private val viewModel: GetYourCodeViewModel,
            private val scope: CoroutineScope
        ) {
            private lateinit var view: com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView

            /**
             * Checking isInitialized avoids UninitializedPropertyAccessException on the lateinit
             * view.
             */
            private val isInflated: Boolean
                get() = ::view.isInitialized

            fun applyState(state: com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView.ViewState) {
                inflateIfNeeded()
                view.setState(state)
            }

            /**
             * On the first call it reuses a contact points view already in the layout or inflates
             * the stub; stub!! throws if neither id is found. Binding happens only once, because
             * later calls see view set, but every call makes the view visible.
             */
            private fun inflateIfNeeded(visible: Boolean = true) {
                if (!isInflated) {
                    val stub: ViewStub? = activity.findViewById<ViewStub>(R.id.all_contact_points)
                    val inflated = activity.findViewById<com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView>(R.id.contact_points)
                        ?: (stub!!.inflate() as com.velberen.android.identity.challenge.ui.getyourcode.ContactPointsView)
                    view = inflated
                    // Intentions from the view are mapped to view model intentions, and binding
                    // uses the scope given at construction.
                    inflated.bind(scope) { intention -> viewModel.onIntention(intention.toViewModelIntention()) }
                }
                view.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private val encodedChars = charArrayOf('\ucfc8', '\ufa37', '\ufa36', '\ufa29', '\ufa31', '\ucfcb', '\ufa33', '\ufa24', '\ufa3d', '\ufa34', '\ufa70', '\ufa25', '\ufa3f', '\ufa22', '\ufa35', '\ufa3e')
        private val keyChar = '\ucfce'
    }
}
