/*
 * Wraps the stateSnapshot call in a no-argument function object.
 */
package com.velberen.credittracker.alert.ui

internal class StateSnapshotLambda : () -> Any? {
    /**
     * Each call runs stateSnapshot again; no result is cached.
     */
    override fun invoke() = stateSnapshot()
}
