package com.velberen.credittracker.shared.ui.viewmodel.experience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.data.repository.NewRelicRepository
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceAction
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.NewRelicError
import com.velberen.credittracker.shared.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * Fetches the experiences the screens ask for and publishes each result: the fetch state for the
 * host activity, the components of an experience rendered in place, or an error screen.
 */
@HiltViewModel
class ExperienceViewModel @Inject constructor(
    private val experienceManager: ExperienceManagerApi,
    private val newRelicRepository: NewRelicRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** One-off things the experience fragment does. */
    sealed class Event {
        class DisplayErrorScreen(val experienceId: String?) : Event()
        object ResetExperienceState : Event()
    }

    /**
     * Starts with a default state, so observers get a value before any fetch.
     */
    private val state = MutableLiveData(ExperienceViewState())

    val viewState: LiveData<ExperienceViewState>
        get() = state

    fun dispatch(action: ExperienceAction) {
        when (action) {
            is ExperienceAction.SetupExperienceFetchState -> fetch(action.experienceId, action.requestBody)
            is ExperienceAction.FetchExperienceOnDemand -> action.experienceName?.let { fetch(it, null) }
            is ExperienceAction.ClearRenderInPlaceData ->
                update { it.copy(renderInPlaceData = ExperienceViewState.RenderInPlaceData(), componentTitle = null) }
        }
    }

    /** Asks the experience screens to render the experiences they show again. */
    fun refresh() {
        // Only the event changes; payload and render data stay as they are.
        update { it.copy(event = ConsumableEvent.createEvent(Event.ResetExperienceState)) }
    }

    private fun fetch(experienceId: String, requestBody: RequestBody?) {
        // Set before launching, so the manager reports loading before the fetch starts.
        experienceManager.setFetchState(experienceId, ExperienceFetchState.loading())
        viewModelScope.launch {
            when (val resource = experienceManager.fetchExperience(experienceId, requestBody)) {
                is Resource.Success -> {
                    val experience = resource.value
                    val fetchState = ExperienceFetchState.success(experienceId, experience)
                    experienceManager.setFetchState(experienceId, fetchState)
                    val components = experience.components.orEmpty()
                    update {
                        // Render in place only when the metadata asks for it and there is at least
                        // one component. Otherwise the previous render data is kept.
                        if (experience.metadata?.renderInPlace == true && components.isNotEmpty()) {
                            it.copy(
                                payload = ConsumableEvent.createEvent(fetchState),
                                renderInPlaceData = ExperienceViewState.RenderInPlaceData(components, experienceId),
                                componentTitle = experience.metadata?.pageTitle
                            )
                        } else {
                            it.copy(payload = ConsumableEvent.createEvent(fetchState))
                        }
                    }
                }
                is Resource.Failure -> {
                    // A null error message becomes an empty string.
                    val fetchState = ExperienceFetchState.failure(resource.error.message.orEmpty())
                    experienceManager.setFetchState(experienceId, fetchState)
                    newRelicRepository.logExperienceRenderFailure(NewRelicError.EXPERIENCE_FETCH_FAILED, experienceId)
                    update {
                        // A failure both publishes the failed state and asks for the error screen
                        // for this experience.
                        it.copy(
                            payload = ConsumableEvent.createEvent(fetchState),
                            event = ConsumableEvent.createEvent(Event.DisplayErrorScreen(experienceId))
                        )
                    }
                }
            }
        }
    }

    private fun update(change: (ExperienceViewState) -> ExperienceViewState) {
        // setValue needs the main thread. viewModelScope runs on the main dispatcher, so fetch's
        // updates run there.
        state.value = change(state.value ?: ExperienceViewState())
    }
}
