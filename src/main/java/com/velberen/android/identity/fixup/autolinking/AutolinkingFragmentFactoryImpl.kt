package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.base.AutolinkingBaseComposeFragment
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingFragmentFactory
import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoFragment
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenFragment

/**
 * Builds each autolinking screen fragment from one graph. The graph is held only by the factory
 * lambdas, so every invocation creates a new fragment instance.
 */
internal class AutolinkingFragmentFactoryImpl(private val impl: AutolinkingGraphImpl) :
    AutolinkingFragmentFactory {

    /**
     * Built once at construction and shared by every fragment this factory creates, so the
     * handler, logger and theme repository are read from the graph only at that point.
     */
    private val params = AutolinkingBaseComposeFragment.Params(
        impl.keyPairEventHandler,
        impl.logger,
        impl.gravityThemeRepo
    )

    // The dispatcher factory is read from the graph each time a fragment is created.
    override fun landingScreenFragment(): () -> LandingScreenFragment = {
        LandingScreenFragment(impl.landingScreenViewModelFactory, params)
    }
    /**
     * Same pattern as the landing screen: fresh fragment, shared params.
     */
    override fun editPhoneFragment(): () -> EditPhoneFragment = {
        EditPhoneFragment(impl.editPhoneViewModelFactory, params)
    }
    override fun editEmailFragment(): () -> EditEmailFragment = {
        EditEmailFragment(impl.editEmailViewModelFactory, params)
    }
    override fun contactInfoFragment(): () -> ContactInfoFragment = {
        ContactInfoFragment(impl.contactInfoViewModelFactory, params)
    }
}
