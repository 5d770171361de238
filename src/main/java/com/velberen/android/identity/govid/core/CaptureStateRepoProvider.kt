/*
 * Produces a CaptureStateRepo on each call by passing Graph.dispatch an empty argument array and
 * casting the result.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.CaptureStateRepo

internal class CaptureStateRepoProvider :
    () -> Any {
    /**
     * A result of any other type throws ClassCastException at the cast.
     */
    override fun invoke(): CaptureStateRepo {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(), 2083671509, -2083671441, System.currentTimeMillis().toInt()) as CaptureStateRepo
    }
}
