package com.velberen.android.identity.contactless.ui.host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.error.ErrorFragment
import com.velberen.android.identity.contactless.ui.error.ErrorViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadFragment
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The card-tap flow's host screen (written from its callers: the contactless graph starts it for
 * a challenge, its view model's states pick the screen and its side effects come back through
 * ContactlessHostActivityLambda). While the card tap is available it shows the card-tap screen;
 * otherwise the error screen of the matching type, whose close answers the session's caller.
 */
class ContactlessHostActivity : AppCompatActivity(), ContactlessHostUi, ErrorFragment.Interactor {

    private val graph: ContactlessGraph by lazy { ContactlessGraph.instance() }

    private val viewModel: MviViewModel<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect> by lazy {
        MviViewModelProvider.forActivity(this, graph.hostFactory).model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, which restores saved fragments through the current
        // factory. Set later, a restored ReadyToReadFragment would be built without the graph's
        // dependencies.
        supportFragmentManager.fragmentFactory = graph.fragmentFactory
        super.onCreate(savedInstanceState)
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed and
        // starts again after recreate.
        viewModel.states.onEach { applyState(it) }.launchIn(lifecycleScope)
        // Side effects are handed to ContactlessHostActivityLambda, not to handleSideEffect.
        lifecycleScope.launch { viewModel.sideEffects.collect { ContactlessHostActivityLambda(this@ContactlessHostActivity).invoke(it) } }
    }

    fun handleSideEffect(effect: ContactlessHostViewModel.SideEffect) {
        // The host's view model names no side effects yet.
    }

    override fun showLanding() {
        // Repeated LANDING states, such as a second AVAILABLE, keep the card-tap screen already
        // shown, along with its read in progress.
        if (supportFragmentManager.findFragmentById(android.R.id.content) !is ReadyToReadFragment) {
            // The fragment is built through the graph's factory so it gets its dependencies, as on
            // restore.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, ReadyToReadFragment::class.java.name)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    // The NFC-off view's button sends the user to the reader's settings (ErrorViewModel.OnOkClick).
    override fun showNfcTurnedOff() = showError(ErrorViewModel.ErrorType.ALTERNATE_ILLUSTRATION_ERROR)

    override fun showHitASnag() = showError(ErrorViewModel.ErrorType.ERROR)

    /**
     * The fatal snag and the expired policy process id share one error type, and so look alike.
     */
    override fun showHitASnagFatal() = showError(ErrorViewModel.ErrorType.ERROR_WITH_DEFAULT_DESCRIPTION)

    override fun showRateLimitLock() = showError(ErrorViewModel.ErrorType.ALTERNATE_TITLE_ERROR)

    override fun showResyncFailure() = showError(ErrorViewModel.ErrorType.SECONDARY_ACTION_ERROR)

    override fun showExpiredPolicyProcessId() = showError(ErrorViewModel.ErrorType.ERROR_WITH_DEFAULT_DESCRIPTION)

    /**
     * Each call replaces the content, even with the error already shown. The tag comes from the
     * args.
     */
    private fun showError(errorType: ErrorViewModel.ErrorType) {
        val args = ErrorFragment.Args(errorType)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, args.createFragment(), args.tag)
            .commit()
    }

    /**
     * The host has no loading view of its own, so loading and hiding it do nothing.
     */
    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    /**
     * Card list, home and details all fall back to the card-tap screen.
     */
    override fun showCardList() = showLanding()

    override fun showHome() = showLanding()

    override fun showDetails() = showLanding()

    override fun showError() = showHitASnag()

    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    /**
     * Recreating runs onCreate again, so the states are collected afresh.
     */
    override fun refresh() = recreate()

    /** The error screen's OK: the error ends the challenge, handled by the SDK. */
    override fun onPrimaryClick() {
        // The result is delivered before finish, so the caller is answered however the screen
        // ends.
        graph.sessionRepo.deliver(ContactlessResult.Failure.Handled)
        finish()
    }

    /** Try again: the host looks at the card tap's availability afresh. */
    override fun onSecondaryClick() = recreate()

    override fun onCloseClick() {
        // Closing the error screen counts as the user's cancel, unlike OK, which delivers Handled.
        graph.sessionRepo.deliver(ContactlessResult.Failure.UserCanceled)
        finish()
    }

    companion object {
        /** Starts the host from outside an activity, as the graph does for a new challenge. */
        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context. Without it startActivity throws.
            context.startActivity(
                Intent(context, ContactlessHostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
