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
}
