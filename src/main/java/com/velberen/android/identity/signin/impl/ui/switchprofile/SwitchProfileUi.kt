package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.signin.internal.profile.PersistedProfile

/**
 * The profile switcher's view: the active profile (heading, picture, delete button), the other
 * profiles' list and the deletion mode.
 */
internal interface SwitchProfileUi {

    fun setHeading(title: String)

    fun setDeleteButton(enabled: Boolean, profileId: String)

    fun setSubheading(text: String)

    fun setActiveUserImage(profileId: String, localImagePath: String?, deletionMode: Boolean)

    fun hideActiveUser()

    fun setActiveUserImageDescription(name: String)

    fun setActiveUserImageDeletionDescription(name: String)

    /**
     * allowDeletion is passed alongside the list so a tap on a row marks it for deletion instead of
     * switching to it.
     */
    fun showProfiles(profiles: List<PersistedProfile>, allowDeletion: Boolean)

    fun dismiss()

    fun setDeletionMode(enabled: Boolean, selectedCount: Int)
}
