/*
 * Argument objects build their own Intent, and a default method starts it.
 */
package com.velberen.android.identity.common

import android.content.Context
import android.content.Intent

interface ActivityArgs {

    fun launchActivity(context: Context) {
        context.startActivity(createIntent(context))
    }

    fun createIntent(context: Context): Intent
}
