/*
 * Wraps fragment creation as a no-argument function: each invoke passes the stored graph and
 * factory to FragmentFactory's class-level ReadyToReadFragment builder.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadFragment

internal class FragmentFactoryLambda0(
    private val initiator: ContactlessGraphWithSdkImpl,
    private val factory: FragmentFactory
) : Function0<ReadyToReadFragment> {
    override fun invoke(): ReadyToReadFragment {
        return FragmentFactory.createReadyToReadFragment(initiator, factory)
    }
}
