package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

/**
 * Code strategy that reports a submitted value through [onResult] and, on
 * fallback, resets the inline error state of the challenge params.
 */
internal class EnterCodeHandler(
    private val onResult: (EnterCodeHost.CodeSubmitted) -> Unit,
) : CodeStrategy {
    /**
     * Submitting never changes the params: the code is only reported through onResult, so any
     * state update has to come from the receiver of the event.
     */
    override fun handle(params: EnterCodeHost.ChallengeParams, action: String) =
        withSession(params, action)

    /**
     * Only the inline error is reset. The copy keeps every other field of params as it was.
     */
    override fun fallback(params: EnterCodeHost.ChallengeParams) =
        params.withDefaultRequest()

    /**
     * Reports a [EnterCodeHost.CodeSubmitted] event to [onResult] and returns
     * the params unchanged.
     */
    private fun withSession(
        params: EnterCodeHost.ChallengeParams,
        action: String,
    ): EnterCodeHost.ChallengeParams {
        // The callback runs before the params are returned.
        onResult(
            EnterCodeHost.CodeSubmitted(action = action),
        )

        return params
    }

    /** Copies the params with the inline error reset to [EnterCodeHost.InlineErrorState.NONE]. */
    private fun EnterCodeHost.ChallengeParams.withDefaultRequest() =
        copy(inlineError = EnterCodeHost.InlineErrorState.NONE)
}
