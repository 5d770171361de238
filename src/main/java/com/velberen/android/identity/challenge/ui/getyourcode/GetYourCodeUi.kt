package com.velberen.android.identity.challenge.ui.getyourcode

interface GetYourCodeUi {
    fun showProgress() {
        setProgressVisible(true)
    }

    fun setViewState(viewState: ContactPointsView.ViewState)

    fun setProgressVisible(visible: Boolean)

    fun showMessage(message: String)

    /** The code could not be sent: something went wrong. */
    fun showSnag()

}
