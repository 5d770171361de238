package com.velberen.android.identity.govid.ui.mvi.faq

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The help screen's view model: the passport texts show when a passport can be captured, the
 * other answer when the step-up flag is set.
 */
@Suppress("DEPRECATION")
internal class FaqViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger
) : IntentionViewModel<FaqIntention, FaqViewState, FaqSideEffect>(
    initialState = FaqViewState(),
    scope = scope,
    logger = logger,
    kClass = FaqViewModel::class
) {
    /**
     * Each intention replaces the whole state and ignores oldState. Both fields stay null until
     * the first one arrives.
     */
    override fun reduce(oldState: FaqViewState, intention: FaqIntention): FaqViewState =
        when (intention) {
            is FaqIntention.InitialStateAvailable -> FaqViewState(
                useAlternateContent = intention.hasPassportBook,
                useAlternateAnswer = intention.enabled
            )
        }
}
