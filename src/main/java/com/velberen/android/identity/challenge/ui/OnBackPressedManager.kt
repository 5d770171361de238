/*
 * Declares a single close operation for a back-press manager.
 */
package com.velberen.android.identity.challenge.ui

interface OnBackPressedManager {
    fun close()
}
