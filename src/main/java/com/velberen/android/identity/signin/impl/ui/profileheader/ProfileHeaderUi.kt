package com.velberen.android.identity.signin.impl.ui.profileheader

/**
 * Interface for the [ProfileHeaderFragment]'s UI: the members its one implementation (the
 * fragment's Ui) has.
 */
interface ProfileHeaderUi {
    fun showAvatar()

    fun hideAvatar()

    fun showViewName(viewName: String)

    fun hideViewName()

    fun setProfileImage(viewName: String)

    fun showSilhouette()

    fun setAvatarContentDescription(viewName: String)

    fun setDefaultAvatarContentDescription()

    fun launchSwitchProfileFragment()
}
