package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View

/** Shows the view, or takes it out of the layout (gone) when it is not visible. */
internal fun View.setVisible(visible: Boolean) {
    // INVISIBLE would keep the view's space; GONE lets the neighbouring views close the gap.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view. */
internal fun View.show() = setVisible(true)
