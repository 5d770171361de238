package com.velberen.android.identity.signin.impl.ui.switchprofile

/** Draws the view model's state: the active profile, the others and the deletion mode; a changed profile closes the switcher. */
internal fun SwitchProfileUi.render(state: SwitchProfileViewModel.State) {
    val profile = state.profile
    // With no active profile, only the active row is hidden; the other profiles and the deletion
    // mode are still drawn below.
    if (profile == null) {
        hideActiveUser()
    } else {
        setHeading(profile.uuid)
        // the stored profile carries no picture file name, so the placeholder shows
        setActiveUserImage(profile.uuid, null, state.allowDeletion)
        if (state.allowDeletion) {
            setActiveUserImageDeletionDescription(profile.uuid)
        } else {
            setActiveUserImageDescription(profile.uuid)
        }
        setDeleteButton(state.allowDeletion, profile.uuid)
    }
    showProfiles(state.profiles, state.allowDeletion)
    // The count passed for deletion mode is the number of removable profiles, not of all profiles
    // shown.
    setDeletionMode(state.allowDeletion, state.removableProfiles.size)
    // dismiss runs last, after the rest of the state has been drawn.
    if (state.activeProfileChanged) {
        dismiss()
    }
}

/**
 * Dismissal can come either from this effect or from activeProfileChanged in the state.
 */
internal fun SwitchProfileUi.handle(effect: SwitchProfileViewModel.SideEffect) {
    when (effect) {
        is SwitchProfileViewModel.SideEffect.DismissSwitchProfileDialog -> dismiss()
    }
}
