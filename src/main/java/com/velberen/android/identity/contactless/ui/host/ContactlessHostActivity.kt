package com.velberen.android.identity.contactless.ui.host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.error.ErrorDialog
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
 * otherwise the error dialog, whose close answers the session's caller.
 */
class ContactlessHostActivity : AppCompatActivity(), ContactlessHostUi, ErrorDialog.Interactor {

    private val graph: ContactlessGraph by lazy { ContactlessGraph.instance() }

    private val viewModel: MviViewModel<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect> by lazy {
        MviViewModelProvider.forActivity(this, graph.hostFactory).model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = graph.fragmentFactory
        super.onCreate(savedInstanceState)
        viewModel.states.onEach { applyState(it) }.launchIn(lifecycleScope)
        lifecycleScope.launch { viewModel.sideEffects.collect { ContactlessHostActivityLambda(this@ContactlessHostActivity).invoke(it) } }
    }

    fun handleSideEffect(effect: ContactlessHostViewModel.SideEffect) {
        // The host's view model names no side effects yet.
    }

    override fun showLanding() {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, ReadyToReadFragment::class.java.name)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun showNfcTurnedOff() = showError(R.string.isdk_contactless_host_nfc_off_message)

    override fun showHitASnag() = showError(R.string.isdk_contactless_host_error_message)

    override fun showHitASnagFatal() = showError(R.string.isdk_contactless_host_error_message)

    override fun showRateLimitLock() = showError(R.string.isdk_contactless_host_error_message)

    override fun showResyncFailure() = showError(R.string.isdk_contactless_host_error_message)

    override fun showExpiredPolicyProcessId() = showError(R.string.isdk_contactless_host_error_message)

    private fun showError(message: Int) {
        ErrorDialog.buildDialog(
            R.string.isdk_contactless_host_error_title,
            getString(message),
            R.string.isdk_contactless_host_retry,
            null,
            R.string.isdk_contactless_host_close,
            this,
        ).show(supportFragmentManager, ERROR_TAG)
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showCardList() = showLanding()

    override fun showHome() = showLanding()

    override fun showDetails() = showLanding()

    override fun showError() = showHitASnag()

    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    override fun refresh() = recreate()

    override fun onRetry() = recreate()

    override fun onAction() = Unit

    override fun onCancel() = onClose()

    override fun onDismiss() = Unit

    override fun onClose() {
        graph.sessionRepo.deliver(ContactlessResult.Failure.UserCanceled)
        finish()
    }

    companion object {
        private const val ERROR_TAG = "contactless_error"

        /** Starts the host from outside an activity, as the graph does for a new challenge. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ContactlessHostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
