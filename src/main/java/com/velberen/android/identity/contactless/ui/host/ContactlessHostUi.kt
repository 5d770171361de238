package com.velberen.android.identity.contactless.ui.host

interface ContactlessHostUi {

    /**
     * Display loading indicator.
     */
    fun showLoading()

    /**
     * Hide loading indicator.
     */
    fun hideLoading()

    /**
     * Display the card list screen.
     */
    fun showCardList()

    /**
     * Display the home screen.
     */
    fun showHome()

    /**
     * Display the details screen.
     */
    fun showDetails()

    /**
     * Display the error screen.
     */
    fun showError()

    /**
     * Perform navigate back action.
     */
    fun navigateBack()

    /**
     * Perform refresh action.
     */
    fun refresh()

    fun showLanding()

    fun showRateLimitLock()

    fun showHitASnag()

    fun showHitASnagFatal()

    fun showResyncFailure()

    fun showNfcTurnedOff()

    fun showExpiredPolicyProcessId()
}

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
