package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import com.velberen.android.identity.challenge.internal.logic.SmsPickerRequester

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Waits for the fragment's [SmsPickerRequester] to become available and then forwards
 * its results to the collector.
 */
internal class SmsPickerCollector internal constructor(private val outer: SmsPickerFragment) {

    suspend fun runCollect(collector: FlowCollector<SmsPickerRequester.Result>) {
        val deferred = outer.requesterDeferred
        val result = deferred.await()
        collector.emitAll(result.flow())
    }
}
