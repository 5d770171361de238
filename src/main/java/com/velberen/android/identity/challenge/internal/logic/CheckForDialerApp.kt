/*
 * Checks whether any installed activity can handle a given intent.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import android.content.Intent

fun Intent.isDialerReady(context: Context): Boolean =
    context.packageManager.queryIntentActivities(this, 0).count() > 0
