/*
 * Exposes ExperienceFragment.handleViewState as a one-argument function that passes each
 * ExperienceViewState together with the fragment given at construction.
 */
package com.velberen.credittracker.shared.ui

import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState

class ViewStateHandler(
    private val fragment: ExperienceFragment,
) : Function1<ExperienceViewState, Unit> {
    override fun invoke(state: ExperienceViewState) {
        ExperienceFragment.handleViewState(fragment, state)
    }
}
