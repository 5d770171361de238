package com.velberen.credittracker.shared.ui.viewmodel.experience.component

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.ExperienceFetchState

/**
 * What the experience screens show: the last fetch state for the host activity ([payload]), the
 * components of an experience to render in place with their title, and a one-off [event].
 */
data class ExperienceViewState(
    val payload: ConsumableEvent<ExperienceFetchState> = ConsumableEvent(),
    val renderInPlaceData: RenderInPlaceData = RenderInPlaceData(),
    val componentTitle: String? = null,
    val event: ConsumableEvent<ExperienceViewModel.Event> = ConsumableEvent()
) {
    /** The components of the experience [experienceId] to render inside the current screen. */
    data class RenderInPlaceData(
        val components: List<Component> = emptyList(),
        val experienceId: String? = null
    )
}
