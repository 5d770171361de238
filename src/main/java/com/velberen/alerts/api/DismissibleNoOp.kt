/*
 * Implements Dismissible with a dismiss call that has no effect.
 */
package com.velberen.alerts.api

internal class DismissibleNoOp: Dismissible {
    override fun dismiss() {
        // Intentionally empty
    }
}
