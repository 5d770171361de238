/*
 * Turns a contactless screen State into calls on ContactlessUi's bind methods, and turns each
 * SideEffect into one ContactlessUi action. renderState works out each section's visibility from
 * the analytic view state and the state's flags. It calls onRendered last, and only once the state
 * is loaded. Private helpers work out the shared error message and the visibility rules for card
 * details, the tap prompt and awaiting card.
 */
package com.velberen.android.identity.contactless.ui.contactless

import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel.AnalyticViewState
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel.SideEffect
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel.State

fun ContactlessUi.renderState(state: State) {
    // Nothing is rendered until the state has been loaded
    if (state.loaded == null) {
        return
    }

    // The ready-to-read section also shows during PRIMER, so it can be visible together with the
    // primer until the card becomes readable.
    bindReadyToRead(
        state.analyticViewState() == AnalyticViewState.READY_TO_READ ||
            state.analyticViewState() == AnalyticViewState.PRIMER,
        state.cards,
        state.showCardList,
        state.hasMultipleCards
    )
    bindPrestoTryIt(state.analyticViewState() == AnalyticViewState.PRESTO_TRY_IT)
    bindPrimer(
        state.analyticViewState() == AnalyticViewState.PRIMER && !state.isReadable,
        state.cards,
        state.hasMultipleCards,
        state.hasCardSelected
    )
    bindReadable(state.isReadable)
    bindProgress(state.progress)
    bindCardDetails(
        state.isCardDetailsVisible(),
        state.selectedCardName,
        state.cards,
        state.isPrestoEnabled
    )
    bindRetry(state.isRetryVisible)
    // Every card error bind and the connectivity bind get the same errorMessage(). When there are
    // multiple cards and one is selected, each gets the selected-card message whatever error is
    // active.
    bindMetalCard(state.isMetalCard, state.cardNames, state.errorMessage())
    bindWrongCard(state.isWrongCard, state.cardNames, state.errorMessage())
    bindInactiveCard(state.isInactiveCard, state.cardNames, state.errorMessage())
    bindExpiredCard(state.isExpiredCard, state.cardNames, state.errorMessage())
    bindEarlyReplacementCard(state.isEarlyReplacementCard, state.cardNames, state.errorMessage())
    bindReplacedCard(state.isReplacedCard, state.cardNames, state.errorMessage())
    bindConnectivityIssue(state.connectivityIssue, state.errorMessage())
    bindTapPrompt(state.isTapPromptVisible())
    bindAwaitingCard(isAwaitingCard(state, state.isReadable))
    // The timeout view stays hidden once the timeout is handled or the card is readable.
    bindTimedOut(
        !state.isTimeoutHandled && !state.isReadable &&
            state.analyticViewState() == AnalyticViewState.TIMED_OUT,
        state.errorMessage(),
        state.remainingAttempts
    )
    bindFooter(state.showFooter)
    // This runs after every bind, so the screen only reports rendered with all sections set.
    onRendered()
}

fun ContactlessUi.handleEffect(sideEffect: SideEffect) {
    when (sideEffect) {
        SideEffect.PopBackstack -> popBackstack()
        SideEffect.ExitAndReturnSuccess -> exitAndReturnSuccess()
        SideEffect.RateLimitLocked -> rateLimitLocked()
        SideEffect.ShowHitASnagFatal -> showHitASnagFatal()
        SideEffect.ShowHitASnagNonFatal -> showHitASnagNonFatal()
        SideEffect.Vibrate -> vibrate()
        SideEffect.ShowResyncFailed -> showResyncFailed()
        SideEffect.ShowNfcTurnedOffNonFatal -> showNfcTurnedOffNonFatal()
        SideEffect.ShowFaq -> showFaq()
        SideEffect.Fallback -> fallback()
        // This side effect resets the view rather than showing an error screen.
        SideEffect.ShowExpiredPolicyProcessIdError -> resetView()
    }
}

/**
 * A selected card among several takes priority over any error state. Otherwise the generic error
 * shows only for card or connectivity error states and only when suppressErrorMessage is false;
 * every other state gives null.
 */
private fun State.errorMessage(): Int? {
    if (hasMultipleCards && hasCardSelected) {
        return R.string.contactless_selected_card_message
    }
    return when (analyticViewState()) {
        AnalyticViewState.METAL_CARD,
        AnalyticViewState.WRONG_CARD,
        AnalyticViewState.INACTIVE_CARD,
        AnalyticViewState.EXPIRED_CARD,
        AnalyticViewState.EARLY_REPLACEMENT_CARD,
        AnalyticViewState.REPLACED_CARD,
        AnalyticViewState.CONNECTIVITY_ISSUE -> {
            if (suppressErrorMessage) {
                null
            } else {
                R.string.contactless_card_error_message
            }
        }
        else -> null
    }
}

/**
 * For example, with requiresPresto true and isPrestoEnabled false, details stay hidden even after
 * a card is detected.
 */
private fun State.isCardDetailsVisible(): Boolean =
    isCardDetected && (!requiresPresto || isPrestoEnabled)

/**
 * Without Presto the prompt stays up in CARD_READ_COMPLETE even when readable. With Presto it
 * hides in PRESTO_TRY_IT, in CARD_READ_COMPLETE and whenever the card is readable.
 */
private fun State.isTapPromptVisible(): Boolean =
    if (!isPrestoEnabled) {
        !isReadable || analyticViewState() == AnalyticViewState.CARD_READ_COMPLETE
    } else {
        analyticViewState() != AnalyticViewState.PRESTO_TRY_IT &&
            analyticViewState() != AnalyticViewState.CARD_READ_COMPLETE &&
            !isReadable
    }

/**
 * PRESTO_TRY_IT counts as awaiting whether or not the card is readable; READY_TO_READ counts only
 * while the card is unreadable.
 */
private fun isAwaitingCard(state: State, isReadable: Boolean): Boolean = when {
    state.analyticViewState() == AnalyticViewState.READY_TO_READ && !isReadable -> true
    state.analyticViewState() == AnalyticViewState.PRESTO_TRY_IT -> true
    else -> false
}
