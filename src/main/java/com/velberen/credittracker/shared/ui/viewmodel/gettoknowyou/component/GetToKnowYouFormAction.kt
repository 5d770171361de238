package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component

import com.velberen.credittracker.api.model.page.GetToKnowYouComponent

/** What the "get to know you" form asks its view model to do. */
sealed class GetToKnowYouFormAction {
    class LoadComponent(val component: GetToKnowYouComponent) : GetToKnowYouFormAction()

    /**
     * The option id may be null.
     */
    class ToggleSelection(val selection: String?) : GetToKnowYouFormAction()

    /**
     * A singleton: the action carries no data.
     */
    object Submit : GetToKnowYouFormAction()

    object Skip : GetToKnowYouFormAction()
}
