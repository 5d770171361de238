package com.velberen.android.identity

import android.view.View

/**
 * Sets a click listener that runs [onClick], unless the view already has one.
 */
fun View.setOnClickIfNotAlreadySet(onClick: () -> Unit) {
    // Keeps any existing listener, so later calls never replace it.
    if (!hasOnClickListeners()) {
        setOnClickListener { onClick() }
    }
}
