package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.CodeSentClock.ChallengeSession2
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost.EnterCodeEvent.CodeEntry
import kotlinx.coroutines.flow.FlowCollector

class CodeFlowCollector(private val collector: FlowCollector<EnterCodeHost.EnterCodeEvent.CodeEntry>, private val session: CodeSentClock.ChallengeSession2) : FlowCollector<Unit> {

    // Each upstream tick forwards the session's current code entry, if there is one.
    override suspend fun emit(value: Unit) {
        val entry: EnterCodeHost.EnterCodeEvent.CodeEntry? = ChallengeSession2.buildCode(this.session)
        if (entry != null) {
            val action: CodeEntry = entry
            this.collector.emit(action)
        }
    }
}
