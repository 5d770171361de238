/*
 * Builds parameterless callbacks that wrap a view or activity, plus a logger, in ShowKeyboardImpl
 * or DismissKeyboardImpl, so callers can hold them and run them later.
 */
package com.velberen.android.identity.common

import android.app.Activity
import android.view.View
import com.velberen.android.identity.logging.extensions.ClassLogger

fun showKeyboardAction(view: View, logger: ClassLogger): () -> Unit{
    return ShowKeyboardImpl(view, logger)
}


fun dismissKeyboardAction(view: View, logger: ClassLogger): () -> Unit{
    // Passing a lambda instead of the token defers reading the window token until
    // DismissKeyboardImpl invokes it.
    return DismissKeyboardImpl(view.context, logger) {view.windowToken}
}

// Uses the window token of whichever view currently has focus, if any.
fun dismissKeyboardAction(activity: Activity, logger: ClassLogger): () -> Unit{
    return DismissKeyboardImpl(activity, logger) { activity.currentFocus?.windowToken }
}
