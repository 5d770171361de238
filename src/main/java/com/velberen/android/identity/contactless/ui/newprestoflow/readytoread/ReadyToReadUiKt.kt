/*
 * Renders a ReadyToReadViewModel State onto a ReadyToReadUi: bindState forwards to renderState,
 * which pushes the card list, selection, loading, bottom sheet and timeout values to the UI in one
 * pass. stateTextRes picks the message string that both the bottom sheet and the timeout view use,
 * so they show the same text for a given state.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadViewModel.AnalyticViewState
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadViewModel.State

fun ReadyToReadUi.bindState(state: State) {
    renderState(this, state)
}

/**
 * The limit message wins only when the limit is reached and the message is enabled; otherwise the
 * listed card problems give card_issue_message unless errors are hidden, and any other view state
 * gives null.
 */
private fun stateTextRes(state: State): Int? = when {
    state.isContactlessLimitReached() && state.isLimitMessageEnabled() -> R.string.contactless_limit_reached
    else -> when (state.analyticViewState()) {
        AnalyticViewState.METAL_CARD,
        AnalyticViewState.WRONG_CARD,
        AnalyticViewState.INACTIVE_CARD,
        AnalyticViewState.EXPIRED_CARD,
        AnalyticViewState.EARLY_REPLACEMENT_CARD,
        AnalyticViewState.REPLACED_CARD,
        AnalyticViewState.CONNECTIVITY_ISSUE -> {
            if (state.isErrorMessageHidden()) null else R.string.card_issue_message
        }

        else -> null
    }
}

private fun renderState(ui: ReadyToReadUi, state: State) {
    // The card list counts as busy only in READY_TO_READ or PRIMER.
    val isStateBusy = state.analyticViewState() == AnalyticViewState.READY_TO_READ || state.analyticViewState() == AnalyticViewState.PRIMER
    val cards = state.cards()
    val showCardInfo = state.showCardInfo()
    val showContactlessLimitReachedNotice = state.isContactlessLimitReached()
    // Read, but not passed on to the UI.
    state.isCardLimitExceeded()
    ui.showCards(
        isBusy = isStateBusy,
        cards = cards,
        showCardInfo = showCardInfo,
        showContactlessLimitReachedNotice = showContactlessLimitReachedNotice
    )

    ui.showSelectedCard(state.selectedCard())
    ui.showLoading(state.isLoading())

    ui.updateBottomSheet(
        showBottomSheet = state.showBottomSheet(),
        cards = state.bottomSheetItems(),
        state = stateTextRes(state)
    )

    ui.updateTimeoutState(
        isTimedOut = !state.isReadInProgress() && !state.isReadComplete() && state.analyticViewState() == AnalyticViewState.TIMED_OUT,
        errorMessageRes = stateTextRes(state),
        cardCount = state.cardCount()
    )
}
