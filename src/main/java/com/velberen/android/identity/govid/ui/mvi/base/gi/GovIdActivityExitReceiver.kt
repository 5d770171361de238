package com.velberen.android.identity.govid.ui.mvi.base.gi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Holds a strong reference to the activity, so it must be unregistered before the activity is
 * destroyed.
 */
class GovIdActivityExitReceiver(private val activity: GovIdActivity<*, *, *>) : BroadcastReceiver() {

    // Closes the activity as soon as the exit broadcast arrives.
    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores context and intent, so any delivered broadcast finishes the activity.
        activity.finish()
    }

}
