package com.velberen.credittracker.shared.ui.viewmodel.experience.component

import okhttp3.RequestBody

/** What the experience screens ask [com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel] to do. */
sealed class ExperienceAction {

    /** Fetch the experience at [experienceId], posting [requestBody] when there is one. */
    class SetupExperienceFetchState(val experienceId: String, val requestBody: RequestBody?) : ExperienceAction()

    /** Fetch the experience named [experienceName] that the server asked for on demand. */
    class FetchExperienceOnDemand(val experienceName: String?) : ExperienceAction()

    /** The in-place components were rendered: drop them from the state. */
    object ClearRenderInPlaceData : ExperienceAction()
}
