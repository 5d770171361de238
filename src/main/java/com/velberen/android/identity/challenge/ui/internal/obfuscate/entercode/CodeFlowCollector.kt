package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class CodeFlowCollector(
    private val handler : CodeLongClickHandler,
    private val scope: ProducerScope<EnterCodeHost.EnterCodeEvent>,
    private val presenter: EnterCodePresenter
) {

    inner class TextChangeSender {

        suspend fun send(value: String) {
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
        handler.textFlow().onEach { value ->
            TextChangeSender().send(value)
        }.collect()
    }
}
