/*
 * Forwards each interface call to LoadingDelegate, so callers can inject the interface.
 * showLoading maps to init, and hideLoading maps to dismiss.
 */
package com.velberen.credittracker.shared.util

import android.app.Activity
import javax.inject.Inject

class LoadingDelegateImpl @Inject constructor() : LoadingDelegateApi {
    override fun setMessage(message: String) {
        LoadingDelegate.setMessage(message)
    }

    override fun showLoading(activity: Activity) {
        LoadingDelegate.init(activity)
    }

    override fun hideLoading() {
        LoadingDelegate.dismiss()
    }
}
