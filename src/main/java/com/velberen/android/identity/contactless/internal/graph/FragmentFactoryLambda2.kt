/*
 * Acts as a lazy supplier of PrestoSuccessFragment: each invoke forwards the captured graph and
 * factory instance to FragmentFactory's class-level success builder.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessFragment

internal class FragmentFactoryLambda2(
    private val initiator: ContactlessGraphWithSdkImpl,
    private val factory: FragmentFactory
) : Function0<PrestoSuccessFragment> {
    override fun invoke(): PrestoSuccessFragment {
        return FragmentFactory.createPrestoSuccessFragment(initiator, factory)
    }
}
