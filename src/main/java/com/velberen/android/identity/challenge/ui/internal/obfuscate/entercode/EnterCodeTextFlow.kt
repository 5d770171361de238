/*
 * Streams the text of the presenter's input through a coroutine producer channel. run creates a
 * watcher bound to the input and the channel, attaches it along with a click listener, sends the
 * current text once, then suspends until the channel closes and removes both listeners. Tapping
 * the field moves the cursor to the end of the code text.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.EnterCodeTextWatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class EnterCodeTextFlow(
    private val owner: EnterCodeFragment.EnterCodePresenter
    ) {
    private lateinit var watcher: EnterCodeTextWatcher

    suspend fun run(producerScope: ProducerScope<String>) {
        watcher = EnterCodeTextWatcher(EnterCodeFragment.EnterCodePresenter.getInput(owner), producerScope.channel)
        EnterCodeFragment.EnterCodePresenter.getInput(owner).addTextChangedListener(watcher)
        EnterCodeFragment.EnterCodePresenter.getInput(owner).setOnClickListener{ moveCursorToEnd() }
        // The current text is sent before any edit, so a collector gets an initial value without
        // waiting for typing.
        producerScope.channel.send(EnterCodeFragment.EnterCodePresenter.getInput(owner).text.toString())
        // Detach the listeners once the channel is closed.
        producerScope.awaitClose { EnterCodeFragment.EnterCodePresenter.getInput(owner).removeTextChangedListener(watcher)
            EnterCodeFragment.EnterCodePresenter.getInput(owner).setOnClickListener(null)}
    }

    private fun moveCursorToEnd() {
        EnterCodeFragment.EnterCodePresenter.getInput(owner).setSelection(EnterCodeFragment.EnterCodePresenter.getCodeText(owner).length)
    }

}
