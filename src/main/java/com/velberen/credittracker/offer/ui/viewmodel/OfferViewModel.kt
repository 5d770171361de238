package com.velberen.credittracker.offer.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewEvent
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the offer banner. A call to action with a token endpoint is fetched as an
 * experience; its redirect link is the url the banner opens.
 */
class OfferViewModel @Inject constructor(
    private val experienceManager: ExperienceManagerApi
) : ViewModel() {
    private val viewStateFlow = MutableStateFlow(OfferViewState())

    val viewState: StateFlow<OfferViewState> = viewStateFlow.asStateFlow()

    fun onAction(action: OfferViewAction) {
        when (action) {
            is OfferViewAction.FetchStsToken -> fetchStsToken(action.endpoint)
        }
    }

    private fun fetchStsToken(endpoint: String) {
        // The fetch runs in viewModelScope, so clearing the view model cancels it and no event is
        // posted.
        viewModelScope.launch {
            val resource = experienceManager.fetchExperience(endpoint)
            // Anything but a success, or a success missing metadata, redirect or link, ends as
            // FetchStsFailure.
            val link = (resource as? Resource.Success)?.value?.metadata?.redirect?.link
            val event = if (link != null) OfferViewEvent.FetchStsSuccess(link) else OfferViewEvent.FetchStsFailure
            // Each result replaces the whole state with a new event, so an event the banner has
            // not consumed yet is dropped.
            viewStateFlow.value = OfferViewState(ConsumableEvent.createEvent(event))
        }
    }

    companion object {
        // The banner reads the view state through this forwarder, with the view model in args[0].
        @JvmStatic
        fun invokeMember(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any =
            (args[0] as OfferViewModel).viewState
    }
}
