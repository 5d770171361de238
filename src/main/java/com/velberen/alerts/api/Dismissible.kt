package com.velberen.alerts.api

/**
 * Lets callers close a displayed alert without waiting for user action.
 */
interface Dismissible {
    /**
     * Dismisses a shown alert programmatically.
     */
    fun dismiss()
}
