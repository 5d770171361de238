/*
 * Maps each experience through FetchExperienceTask.wrapExperience, usable wherever an
 * Experience-to-Experience function is expected.
 */
package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.model.page.Experience

class FetchExperienceWrapper : (Experience) -> Experience {
    override fun invoke(experience: Experience): Experience {
        return FetchExperienceTask.wrapExperience(experience)
    }
}
