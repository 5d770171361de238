/*
 * Finds the Button by id under this view, throwing if it is missing, and wraps it with no click
 * callback.
 */
package com.velberen.gravity.utils.elements

import android.view.View
import android.widget.Button
import androidx.annotation.IdRes

internal fun View.findButtonElement(@IdRes id: Int) =
    ButtonElementImpl(requireViewById<Button>(id))
