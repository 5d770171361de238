package com.velberen.android.identity.contactless.ui.host

/**
 * Maps each view state to one screen call. The when is exhaustive over ViewState, so a new state
 * will not compile until it is handled here.
 */
fun ContactlessHostUi.applyState(state: ContactlessHostViewModel.State) {
    when (state.viewState()) {
        ContactlessHostViewModel.ViewState.LOADING -> {
            // Do Nothing
        }
        ContactlessHostViewModel.ViewState.LANDING -> showLanding()
        ContactlessHostViewModel.ViewState.RATE_LIMIT_LOCK -> showRateLimitLock()
        ContactlessHostViewModel.ViewState.HIT_A_SNAG -> showHitASnag()
        ContactlessHostViewModel.ViewState.HIT_A_SNAG_FATAL -> showHitASnagFatal()
        ContactlessHostViewModel.ViewState.RESYNC_FAILURE -> showResyncFailure()
        // FAQ shows no screen of its own and only refreshes the current UI.
        ContactlessHostViewModel.ViewState.FAQ -> refresh()
        ContactlessHostViewModel.ViewState.NFC_TURNED_OFF -> showNfcTurnedOff()
        ContactlessHostViewModel.ViewState.EXPIRED_POLICY_PROCESS_ID -> showExpiredPolicyProcessId()
    }
}
