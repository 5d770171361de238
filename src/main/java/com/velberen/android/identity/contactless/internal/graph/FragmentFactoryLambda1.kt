/*
 * Defers building the PrestoInformationalFragment until invoked; every call hands the held graph
 * and factory instance to FragmentFactory's class-level builder for that screen.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalFragment

internal class FragmentFactoryLambda1(
    private val initiator: ContactlessGraphWithSdkImpl,
    private val factory: FragmentFactory
) : Function0<PrestoInformationalFragment> {
    override fun invoke(): PrestoInformationalFragment {
        return FragmentFactory.createPrestoInformationalFragment(initiator, factory)
    }
}
