package com.velberen.credittracker.shared.data.repository

import com.newrelic.agent.android.NewRelic
import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.NewRelicError
import com.velberen.credittracker.shared.util.NewRelicUtils
import javax.inject.Inject

/** Reports through [NewRelicUtils] and the New Relic agent. */
class NewRelicRepositoryImpl @Inject constructor() : NewRelicRepository {
    override fun logExperienceRenderFailure(error: NewRelicError, message: String) {
        NewRelicUtils.recordError(error, message)
    }

    override fun logExperienceRenderInPlaceSuccess(experienceId: String, componentCount: Int) {
        // The event name and attribute keys are the constants below. Changing them changes what is
        // recorded under that name.
        NewRelic.recordCustomEvent(
            RENDER_IN_PLACE_SUCCESS,
            mapOf(ATTRIBUTE_EXPERIENCE_ID to experienceId, ATTRIBUTE_COMPONENT_COUNT to componentCount)
        )
    }

    /**
     * This goes to NewRelicUtils.recordEvent, not recordError, because the argument is an app
     * event.
     */
    override fun recordError(event: NewRelicAppEvent) {
        NewRelicUtils.recordEvent(event)
    }

    override fun recordEvent(name: String, attributes: Map<String, Any>) {
        // The attributes go to the agent as given, with no prefix or filtering.
        NewRelic.recordCustomEvent(name, attributes)
    }

    private companion object {
        const val RENDER_IN_PLACE_SUCCESS = "EXPERIENCE_RENDER_IN_PLACE_SUCCESS"
        const val ATTRIBUTE_EXPERIENCE_ID = "experienceId"
        const val ATTRIBUTE_COMPONENT_COUNT = "componentCount"
    }
}
