/*
 * Maps a profile header state onto the header UI and forwards side effects to it. A signed-out
 * state leaves the header untouched. A profile with completed first-run setup shows name, email
 * and subtitle; otherwise the fields are cleared and the header stays visible only while loading.
 */
package com.velberen.android.identity.signin.impl.ui.profileheader

internal fun ProfileHeaderUi.updateProfileHeader(state: ProfileHeaderViewModel.State) {
    val isLoading = state.isLoading
    val persistedProfile = state.persistedProfile
    val name = state.name
    when {
        state.isSignedOut -> {
            // leave the header as it is
        }
        // A null persisted profile fails this check and falls through to the clearing branch.
        persistedProfile?.isFtuxComplete == true -> {
            if (name.isNullOrEmpty()) {
                clearName()
            } else {
                setName(name)
            }
            val email = persistedProfile.encryptedLongLivedCredential
            if (email.isNullOrEmpty()) {
                clearEmail()
            } else {
                setEmail(email)
            }
            // prefer the first non-empty subtitle candidate
            val subtitle = when {
                !persistedProfile.preferredSubtitle.isNullOrEmpty() -> persistedProfile.preferredSubtitle
                !persistedProfile.fallbackSubtitle.isNullOrEmpty() -> persistedProfile.fallbackSubtitle
                else -> null
            }
            subtitle?.let { setSubtitle(it) } ?: clearSubtitle()
            showProfile()
        }
        else -> {
            clearName()
            clearEmail()
            clearSubtitle()
            // The fields are cleared first, so a loading header shows empty rather than stale
            // values.
            if (isLoading) showProfile()
            else hideProfile()
        }
    }
}

internal fun ProfileHeaderUi.applySideEffect(effect: ProfileHeaderViewModel.SideEffect) = when (effect) {
    ProfileHeaderViewModel.SideEffect.LaunchSwitchProfileFlow -> launchSwitchProfile()
}
