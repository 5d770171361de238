/*
 * Relays user intentions from a contact-point view to one listener and renders the view's states.
 * `start` must run first: it stores the listener, wires the view's listeners and ties teardown to
 * the scope's job. Until then, and after that job completes, the listener is null, so intentions
 * are silently dropped. `showState` switches between a loading state and a filled contact-point
 * list, using `viewFader` to reveal the matching view type.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.obfuscate.util.ViewFader
import com.velberen.android.identity.extensions.internal.coroutines.job
import kotlinx.coroutines.CoroutineScope

internal class ContactPointsViewPresenter(
    private val view: ContactPointsView,
    private val viewFader: ViewFader<in ContactPointsView.ViewType>,
) {

    /**
     * Null before `start` and after teardown; every forwarding method then does nothing.
     */
    private var intentionListener: ((ContactPointsView.Intention) -> Unit)? = null

    fun start(scope: CoroutineScope, listener: (ContactPointsView.Intention) -> Unit) {
        intentionListener = listener
        view.setUpListeners()
        // Drop the listener and the view listeners once the scope's job completes.
        scope.job.invokeOnCompletion { unsubscribe(this) }
    }

    fun onIntention(intention: ContactPointsView.Intention) {
        intentionListener?.invoke(intention)
    }

    fun onIneligibleContactPoint(email: PhoneOrEmail) {
        intentionListener?.invoke(ContactPointsView.Intention.IneligibleContactPointSelected(email))
    }

    /**
     * Forwards only when the view reports an eligible point, relying on `getSelectedContactPoint`
     * being non-null in that case.
     */
    fun onContactPointSelected() {
        if (view.hasEligibleContactPoint()) {
            intentionListener?.invoke(ContactPointsView.Intention.ContactPointSelected(view.getSelectedContactPoint()!!))
        }
    }

    fun showState(state: ContactPointsView.ViewState) {
        when (state) {
            is ContactPointsView.ViewState.ContactPoints -> {
                view.showLoading(false)
                view.set(state.contactPointViewModels)

                // A null title hides the title view, so a title from an earlier state does not
                // stay visible.
                state.title?.let {
                    view.showTitle(it)
                } ?: run {
                    view.hideTitle()
                }

                // The same headline also serves as toolbar and accessibility title.
                view.showHeadline(state.headline)
                view.setToolbarTitle(state.headline)
                view.setAccessibilityTitle(state.headline)
                view.showSubtitle(state.subtitle)
                view.showFooter(state.footer)
                view.showCTA(state.cta)

                // The trailing `.also` makes this `when` an expression, so adding a
                // `DisclaimerType` without a branch fails to compile.
                when (state.disclaimerType) {
                    ContactPointsView.ViewState.ContactPoints.DisclaimerType.None -> {
                        view.showDisclaimer(false)
                    }
                    ContactPointsView.ViewState.ContactPoints.DisclaimerType.VerifyWithProvider -> {
                        view.showDisclaimer(true)
                    }
                }.also { /* Exhaustive */ }

                // Content is filled in before its view type is faded in.
                viewFader.show(state.viewType)
            }

            ContactPointsView.ViewState.Loading -> {
                viewFader.show(state.viewType)
                view.showLoading(true)
            }
        }
    }

    companion object {

        private fun unsubscribe(presenter: ContactPointsViewPresenter) {
            presenter.intentionListener = null
            // Undoes the `setUpListeners` call made in `start`.
            presenter.view.tearDownListeners()
        }
    }
}
