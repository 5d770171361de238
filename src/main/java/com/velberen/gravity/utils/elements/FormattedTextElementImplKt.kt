/*
 * Wraps the TextView with this id, found under this view, using default settings.
 */
package com.velberen.gravity.utils.elements

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

internal fun View.findFormattedTextElement(@IdRes id: Int) =
    FormattedTextElementImpl(requireViewById<TextView>(id))
