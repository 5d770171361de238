/*
 * Supplies the four screens of the contactless flow as fragment providers built from a graph. One
 * shared Params, holding the graph's analytics handler and screen coordinator, goes to every
 * fragment. Each fragment also gets its own view-model factory, read from the graph when its
 * provider runs. The companion functions return a fragment from the provider on the given factory.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.base.ContactlessFragmentFactory
import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadFragment

/**
 * The provider lambdas keep a reference to impl, so the graph stays reachable as long as this
 * factory does.
 */
internal class FragmentFactory(impl: ContactlessGraphWithSdkImpl) : ContactlessFragmentFactory {

    /**
     * Read once at construction, so every fragment from this factory gets the same analytics
     * handler and coordinator.
     */
    private val params = ContactlessBaseViewFragment.Params(
        analyticsHandler = impl.analyticsHandler,
        coordinator = impl.screenCoordinator,
    )

    // Each provider builds a new fragment on every call.
    override val readyToReadFragment: () -> ReadyToReadFragment = {
        ReadyToReadFragment(impl.readyToReadViewModelFactory, params)
    }

    /**
     * The view-model factory is read from impl at call time, not at construction.
     */
    override val prestoSuccessFragment: () -> PrestoSuccessFragment = {
        PrestoSuccessFragment(impl.prestoSuccessViewModelFactory, params)
    }

    override val prestoInformationalFragment: () -> PrestoInformationalFragment = {
        PrestoInformationalFragment(impl.prestoInformationalViewModelFactory, params)
    }

    override val prestoFaqFragment: () -> PrestoFaqFragment = {
        PrestoFaqFragment(impl.prestoFaqViewModelFactory, params)
    }

    companion object {
        // Static forms of the providers above, as the compiled provider lambdas call them (the factory is
        // built on the same graph).
        @JvmStatic
        fun createReadyToReadFragment(impl: ContactlessGraphWithSdkImpl, factory: FragmentFactory): ReadyToReadFragment =
            factory.readyToReadFragment()

        /**
         * Delegates to the factory's provider, so it also builds a new fragment on each call.
         */
        @JvmStatic
        fun createPrestoInformationalFragment(impl: ContactlessGraphWithSdkImpl, factory: FragmentFactory): PrestoInformationalFragment =
            factory.prestoInformationalFragment()

        @JvmStatic
        fun createPrestoSuccessFragment(impl: ContactlessGraphWithSdkImpl, factory: FragmentFactory): PrestoSuccessFragment =
            factory.prestoSuccessFragment()

        @JvmStatic
        fun createPrestoFaqFragment(impl: ContactlessGraphWithSdkImpl, factory: FragmentFactory): PrestoFaqFragment =
            factory.prestoFaqFragment()
    }
}
