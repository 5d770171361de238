package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessReadyToReadBinding
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel.AnalyticViewState
import com.velberen.android.identity.contactless.ui.error.ErrorDialog
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The ready-to-read screen's view side (written from ReadyToReadFragment, which builds it once its
 * view exists): it shows the session's cards and the reading progress, shows a refused card in the
 * error dialog, and sends the flow on to the next screen through the fragment's coordinator.
 */
internal class Ui(
    private val view: View,
    private val binding: IsdkContactlessReadyToReadBinding,
    private val errorInteractor: ErrorDialog.Interactor,
    private val context: Context,
    private val viewModel: ReadyToReadViewModel,
    private val logger: IdentityLogger,
    private val sessionRepo: ContactlessSessionRepo,
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity,
    private val interactor: Interactor?,
    private val fragment: ReadyToReadFragment,
) : ReadyToReadUi {

    /** The screen's own controls are the error dialog's, which the fragment hands on itself. */
    val intentions: Flow<ReadyToReadViewModel.Intention> = emptyFlow()

    /**
     * Every view is redrawn from the whole state on each call.
     */
    fun render(state: ReadyToReadViewModel.State) {
        // Card names are joined with ", ", so two cards show as "A, B". The title is hidden when
        // there are no cards.
        showCardNames(state.cards.isNotEmpty(), state.cards.map(ContactlessCard::displayName), null)
        // Only the selected card is shown, as its last digits in messageText.
        showCards(state.selectedCard != null, listOfNotNull(state.selectedCard), scrollToTop = true, scrollToBottom = false)
        // The count shows only for more than one card, as a plain number, for example "3".
        showCardCount(state.cards.size > 1, null, state.cards.size)
        // The spinner shows only while validating.
        setSpinnerVisible(state.analyticViewState() == AnalyticViewState.VALIDATING)
        // The card is disabled while NFC is off.
        setButtonEnabled(state.isNfcEnabled)
    }

    fun handle(sideEffect: ReadyToReadViewModel.SideEffect) {
        when (sideEffect) {
            // Success and FAQ go through the fragment's coordinator, which the activity navigates
            // from.
            ReadyToReadViewModel.SideEffect.ShowSuccess ->
                fragment.coordinator.directScreenTo(ContactlessScreenCoordinator.Screen.PrestoSuccess)
            ReadyToReadViewModel.SideEffect.ShowFaq ->
                fragment.coordinator.directScreenTo(ContactlessScreenCoordinator.Screen.Faq)
            // Exit finishes the whole activity. The view model has already delivered the session's
            // result.
            ReadyToReadViewModel.SideEffect.Exit -> activity.finish()
            is ReadyToReadViewModel.SideEffect.ShowError -> ErrorDialog.buildDialog(
                R.string.isdk_contactless_host_error_title,
                context.getString(R.string.isdk_contactless_host_error_message),
                R.string.isdk_contactless_host_retry,
                null,
                R.string.isdk_contactless_host_close,
                errorInteractor,
            ).show(fragmentManager, ERROR_TAG)
        }
    }

    fun onResumed() {
        // The animation is resumed only once its composition has been loaded.
        if (binding.primaryAnimation.composition != null) {
            binding.primaryAnimation.resumeAnimation()
        }
    }

    override fun showCardNames(show: Boolean, cards: List<String>, titleFormat: Int?) {
        binding.titleText.visibility = if (show) View.VISIBLE else View.GONE
        binding.titleText.text = cards.joinToString()
    }

    override fun showCards(show: Boolean, cards: List<ContactlessCard>, scrollToTop: Boolean, scrollToBottom: Boolean) {
        binding.card.visibility = if (show) View.VISIBLE else View.GONE
        binding.messageText.text = cards.joinToString { it.lastDigits() }
    }

    override fun showCardCount(show: Boolean, countFormatter: Int?, count: Int) {
        binding.statusText.visibility = if (show) View.VISIBLE else View.GONE
        binding.statusText.text = count.toString()
    }

    override fun setSpinnerVisible(visible: Boolean) {
        binding.secondaryAnimation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.card.isEnabled = enabled
    }

    private companion object {
        const val ERROR_TAG = "contactless_ready_to_read_error"
    }
}
