package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

/**
 * Suspending lambda that wraps a boolean flag into an event and hands it to the host.
 */
internal class VisibilityLambda(private val host: EnterCodeHost) {

    /**
     * Invokes the lambda.
     * @param visible The flag carried by the event
     */
    suspend operator fun invoke(visible: Boolean) {
        val event = EnterCodeHost.EnterCodeEvent.FlagChanged(visible)
        host.onEvent(event)
    }
}
