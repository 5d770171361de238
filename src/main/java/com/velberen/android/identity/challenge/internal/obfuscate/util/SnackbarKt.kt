/*
 * Builds a GravitySnackbar on the given view that can be dismissed by swiping, using duration as
 * both the message and the accessibility resource, then shows it and returns it.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.util

import android.view.View
import com.velberen.gravity.snackbar.GravitySnackbar
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.showSnackbar(view: View, duration: Int): GravitySnackbar {
    val snackbar = GravitySnackbar.Builder().apply {
        setMessageRes(duration)
        setAccessibilityRes(Integer.valueOf(duration))
        enableSwipeDismiss()
    }.build(view)
    snackbar.show()
    return snackbar
}
