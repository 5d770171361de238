package com.velberen.gravity.utils.elements

import android.view.View
import androidx.annotation.IdRes

/**
 * Finds a [TintableIconElementImpl] from the view as the subject.
 * @param id The ID of the element.
 * @return The TintableIconElement.
 */
internal fun View.findTintableIconElement(@IdRes id: Int) =
    TintableIconElementImpl(requireViewById(id))
