/*
 * Wraps a non-null Boolean collector so that it can take nullable Booleans and pass each one on.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class MissingPhoneFlowCollector constructor(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // A null value throws NullPointerException here and is never passed to downstream.
        downstream.emit(value!!)
    }
}
