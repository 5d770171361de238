/*
 * Supplies a PrestoFaqFragment on demand; invoke delegates to FragmentFactory's class-level
 * builder, passing the captured graph and factory, and returns its result.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqFragment

internal class FragmentFactoryLambda3(
    private val initiator: ContactlessGraphWithSdkImpl,
    private val factory: FragmentFactory
) : Function0<PrestoFaqFragment> {
    override fun invoke(): PrestoFaqFragment {
        return FragmentFactory.createPrestoFaqFragment(initiator, factory)
    }
}
