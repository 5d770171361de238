package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.signin.internal.profile.PersistedProfile

internal interface SwitchProfileUi {

    fun setTitle(title: String)

    /**
     * profileNum is supplied with the visibility flag, so the badge can depend on profile count.
     */
    fun updateBadge(badgeVisible: Boolean,  profileNum: Int)

    fun hideProgress()

    fun setDetail(detail: String)

    fun showMessage(msg: String)

    /**
     * previouslySwitchedProfile is passed alongside the list so the view can treat a repeat switch
     * differently.
     */
    fun showProfiles(profiles: List<PersistedProfile>, previouslySwitchedProfile: Boolean)

    fun setProfileDetails(profile: String, username: String, isNewUiFlow: Boolean)

    fun dismiss()

    fun showError(errMsg: String)

    fun setUsername(isMultipleProfileExists: Boolean, savedUsernameObfrm: String)

}
