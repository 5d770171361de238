/*
 * Turns coroutine flows into enter-code events. CodeFlowCollector collects the handler's text flow
 * and sends each value into the producer channel, paired with the presenter's current code text.
 * CodeFlowCollector2 is a FlowCollector of Unit ticks: on each tick it asks
 * ChallengeSession2.buildCode for an entry and emits it downstream.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.CodeSentClock.ChallengeSession2
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost.EnterCodeEvent.CodeEntry
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class CodeFlowCollector(
    private val handler : CodeLongClickHandler,
    private val scope: ProducerScope<EnterCodeHost.EnterCodeEvent>,
    private val presenter: EnterCodePresenter
) {

    /**
     * Inner, so it reads the outer scope and presenter; run builds a fresh instance for every
     * value.
     */
    inner class TextChangeSender {

        suspend fun send(value: String) {
            // Channel send suspends while the buffer is full, which pauses collection of the text
            // flow.
            scope.channel.send(
                EnterCodeHost.EnterCodeEvent.EnterCodeEventInput(
                    value,
                    presenter.codeInput.text.toString()
                )
            )
        }
    }

    // Forwards every emitted value, together with the current code text, to the producer channel.
    suspend fun run() {
        // collect keeps run suspended until the text flow completes or the calling coroutine is
        // cancelled.
        handler.textFlow().onEach { value ->
            TextChangeSender().send(value)
        }.collect()
    }
}

class CodeFlowCollector2(private val collector: FlowCollector<EnterCodeHost.EnterCodeEvent.CodeEntry>, private val session: CodeSentClock.ChallengeSession2) : FlowCollector<Unit> {

    // Each upstream tick forwards the session's current code entry, if there is one.
    override suspend fun emit(value: Unit) {
        val entry: EnterCodeHost.EnterCodeEvent.CodeEntry? = ChallengeSession2.buildCode(this.session)
        // A null entry is dropped, so that tick sends nothing downstream.
        if (entry != null) {
            val action: CodeEntry = entry
            this.collector.emit(action)
        }
    }
}
