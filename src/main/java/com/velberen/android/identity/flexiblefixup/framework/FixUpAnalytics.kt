/*
 * Builds analytics events for fix-up runs through FixUpEvents and hands each one to the
 * KeyPairEventHandler at once. Every public method delegates to one private helper that makes
 * exactly one event. Nothing is stored between calls, so the caller decides the order in which
 * starts and completions are sent.
 */
package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUp

internal class FixUpAnalytics(
    private val handler: KeyPairEventHandler,
    private val events: FixUpEvents = FixUpEvents
) {
    fun sendEvent(fixUp: FixUp) {
        sendSingle(fixUp)
    }

    fun sendEvents(fixUps: List<FixUp>) {
        sendList(fixUps)
    }

    fun sendEvents(results: Map<FixUp, FixUpManagerResult>) {
        sendMap(results)
    }

    fun sendEvent(fixUp: FixUp, result: FixUpManagerResult) {
        sendPair(fixUp, result)
    }

    private fun sendSingle(fixUp: FixUp) {
        val event = events.fixUpStart(fixUp)
        handler.handle(event)
    }

    private fun sendList(fixUps: List<FixUp>) {
        val event = events.sessionStart(fixUps)
        handler.handle(event)
    }

    private fun sendMap(results: Map<FixUp, FixUpManagerResult>) {
        val event = events.sessionComplete(results)
        handler.handle(event)
    }

    private fun sendPair(fixUp: FixUp, result: FixUpManagerResult) {
        val event = events.fixUpComplete(fixUp, result)
        handler.handle(event)
    }
}
