/*
 * Turns a flow of Unit signals into a flow of CodeEntry events by collecting the upstream through
 * a CodeFlowCollector that holds the downstream collector and session.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeFlow(private val flow: Flow<Unit>, private val session: CodeSentClock.ChallengeSession2) : Flow<EnterCodeHost.EnterCodeEvent.CodeEntry> {
    override suspend fun collect(collector: FlowCollector<EnterCodeHost.EnterCodeEvent.CodeEntry>) {
        // Each collect call re-collects the upstream with a new CodeFlowCollector, but every one
        // of them gets the same session.
        flow.collect(CodeFlowCollector(collector, session))
    }
}
