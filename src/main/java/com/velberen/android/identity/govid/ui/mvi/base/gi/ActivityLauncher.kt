package com.velberen.android.identity.govid.ui.mvi.base.gi

import android.content.Context
import android.content.Intent

/**
 * Interface used for launching activities
 */
interface ActivityLauncher {

    /**
     * Creates an [Intent] specified when the
     * [launch] function runs.
     *
     * @param context The [Context] to use to create the intent
     * @return The created [Intent]
     */
    fun createIntent(context: Context): Intent

    /**
     * Launches the [Activity].
     *
     * @param context a [Context] that is used to launch the activity from
     */
    fun launch(context: Context) {
        // The intent comes from createIntent with the same context. A non-Activity context may
        // need FLAG_ACTIVITY_NEW_TASK set by the implementation, or startActivity throws.
        context.startActivity(createIntent(context))
    }
}
