package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ids.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class EnterCodeFragment : EnterCodeHost by EnterCodePresenter() {

    private class EnterCodePresenter : EnterCodeHost {

        override fun enterCodeEvents() = produce<EnterCodeHost.EnterCodeEvent> {
            view().setOnClickListener {
                if (input().text.toString().length < 6) {
                    error().error = context().getString(R.string.error_sms_code_length)
                }
                buildCode()?.let { channel.trySend(it) }
            }
            val context = context()

            val longClickHandler = CodeLongClickHandler(this, context)

            launch {
                longClickHandler.onNext(input().text)
            }

            input().setOnLongClickListener {
                longClickHandler.eventLongClicks()
                true
            }

            // Detach the click listeners once the channel is closed
            awaitClose {
                button().setOnClickListener(null)
                view().setOnClickListener(null)
            }
        }.receiveAsFlow()
    }
}
