package com.velberen.credittracker.shared.data.repository

import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.NewRelicError

/** What the screens and view models report to New Relic. */
interface NewRelicRepository {
    fun logExperienceRenderFailure(error: NewRelicError, message: String)

    fun logExperienceRenderInPlaceSuccess(experienceId: String, componentCount: Int)

    /**
     * recordError takes an app event. Only logExperienceRenderFailure takes an error with its
     * message.
     */
    fun recordError(event: NewRelicAppEvent)

    fun recordEvent(name: String, attributes: Map<String, Any>)
}
