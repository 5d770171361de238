package com.velberen.credittracker.shared.util

import android.app.Activity

/**
 * Loading screen Delegate consists of a message and a throbber/progress bar.
 */
interface LoadingDelegateApi {
    /**
     * Sets the message shown on the loading screen.
     */
    fun setMessage(message: String)

    /**
     * Displays the loading screen in the given activity.
     */
    fun showLoading(activity: Activity)

    /**
     * Hides loading screen
     */
    fun hideLoading()

    /**
     * Sets an empty loading message.
     */
    fun showEmptyLoadingMessage() {
        // Built on setMessage, so implementations get this without overriding it.
        setMessage("")
    }
}
