package com.velberen.android.identity.signin.impl.ui.profileheader

/**
 * Shows the header's state: the avatar only while signed in, the name (and the avatar's spoken
 * description) when the profile has one, its picture or else the silhouette.
 */
internal fun ProfileHeaderUi.render(state: ProfileHeaderViewModel.State) {
    // When signed out, both views are hidden and the method returns early, so the old name,
    // picture and description are left in place but not seen.
    if (!state.isSignedIn) {
        hideAvatar()
        hideViewName()
        return
    }
    showAvatar()
    val name = state.name
    if (name.isNullOrEmpty()) {
        hideViewName()
        setDefaultAvatarContentDescription()
    } else {
        showViewName(name)
        setAvatarContentDescription(name)
    }
    val image = state.imagePath
    // A null path and an empty path both fall back to the silhouette.
    if (image.isNullOrEmpty()) showSilhouette() else setProfileImage(image)
}

/**
 * This when is an expression over a sealed class, so adding a SideEffect subclass stops this from
 * compiling until it has a branch.
 */
internal fun ProfileHeaderUi.runEffect(effect: ProfileHeaderViewModel.SideEffect) = when (effect) {
    ProfileHeaderViewModel.SideEffect.LaunchSwitchProfileFlow -> launchSwitchProfileFragment()
}
