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

    companion object {
        /**
         * Dispatch form of the providers, as the compiled provider lambdas call it: args are the
         * graph and this factory; the two keys add up to the screen (0 edit phone, 1 landing,
         * 2 contact info, 5 edit e-mail).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            val factory = args[1] as AutolinkingFragmentFactoryImpl
            return when (val route = selector + offset) {
                0 -> factory.editPhoneFragment()()
                1 -> factory.landingScreenFragment()()
                2 -> factory.contactInfoFragment()()
                5 -> factory.editEmailFragment()()
                else -> throw IllegalArgumentException(route.toString())
            }
        }
    }
}
