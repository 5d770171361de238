/*
 * Pushes a SwitchProfileViewModel.State onto SwitchProfileUi: render shows the current profile
 * only when it exists and is not excluded, otherwise clears the error, then always sets the hint
 * or error text, the count and the filtered list; handleEffect turns side effects into UI calls.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.signin.impl.ui.internal.toDisplayText

fun SwitchProfileUi.render(state: SwitchProfileViewModel.State) {
    val currentProfile = state.currentProfile
    val profiles = state.profiles
    val isRemembered = state.isRemembered
    val excludedIds = state.excludedIds

    val currentId = currentProfile?.profileId()
    val currentPassword = currentProfile?.getEncryptedLongLivedCredential()
    val displayName = currentProfile?.userName().toDisplayText()
    val currentImage = currentProfile?.avatarUrl().toDisplayText()
    // Falls back to the second text when the display name is blank
    val label = displayName.ifBlank { currentImage }
    // Profiles whose id is in excludedIds are dropped, so ids [a, b, c] with {b} excluded show [a,
    // c].
    val displayProfiles = profiles.filter { it.profileId() !in excludedIds }

    if (currentId != null && currentId !in excludedIds) {
        showProfile(currentId, currentPassword, isRemembered)
        showDisplayName(displayName)
        showProfileImage(currentImage)
        setUsername(isRemembered, currentId)
    } else {
        clearError()
    }

    // isRemembered picks hint versus error for label, and the count passed is excludedIds.size
    // rather than the list size.
    if (isRemembered) showHint(label) else showError(label)
    setProfileCount(isRemembered, excludedIds.size)
    showProfiles(displayProfiles, isRemembered)
}

fun SwitchProfileUi.handleEffect(effect: SwitchProfileViewModel.SideEffect) {
    when (effect) {
        is SwitchProfileViewModel.SideEffect.DismissSwitchProfileDialog -> dismiss()
    }
}
