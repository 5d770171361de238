package com.velberen.android.identity.fixup.autolinking.base

import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoFragment
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenFragment

/**
 * AutolinkingFragmentFactory interface provides the contract for Autolinking fragment factory
 */
internal interface AutolinkingFragmentFactory {
    /**
     * return the constructor for the EditPhoneFragment
     */
    fun editPhoneFragment(): () -> EditPhoneFragment

    /**
     * return the constructor for the ContactInfoFragment
     */
    fun contactInfoFragment(): () -> ContactInfoFragment

    /**
     * return the constructor for the EditEmailFragment
     */
    fun editEmailFragment(): () -> EditEmailFragment

    /**
     * return the constructor for the LandingScreenFragment
     */
    fun landingScreenFragment(): () -> LandingScreenFragment
}
