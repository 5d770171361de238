package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component

/** What came of the "get to know you" form, handed once to its screen. */
sealed class GetToKnowYouFormEvent {
    /**
     * Singletons, so screens can match them by identity.
     */
    object SaveGoalsSuccess : GetToKnowYouFormEvent()

    object SaveGoalsFailed : GetToKnowYouFormEvent()

    object SkipSaveGoals : GetToKnowYouFormEvent()
}
