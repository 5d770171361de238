/*
 * Builds the view model for a password login fragment. create wraps a LoginLifecycleUiGraph.Impl
 * in WrapperViewModelWithGraph, giving it the caller's scope, the sign-in graph and five flags
 * from the fragment's arguments. getContext supplies the coroutine context.
 */
package com.velberen.android.identity.signin.impl.ui

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.SignInGraph
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class LoginLifecycleUiGraphFactory(
    private val graph: SignInGraph,
    private val fragment: PasswordLoginFragment
) : MviViewModel.DispatcherFactory<Unit, Unit, Unit> {

    /**
     * The main dispatcher taken from the graph's identityDispatchers.
     */
    override fun getContext(): CoroutineContext = graph.identityDispatchers.main

    override fun create(
        scope: CoroutineScope
    ): MviViewModel<Unit, Unit, Unit> = WrapperViewModelWithGraph(
        LoginLifecycleUiGraph.Impl(
            scope = scope,
            graph = graph,
            biometricsFeature = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagOne,
            fpFeature = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagTwo,
            flexExpressFeature = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagThree,
            sureSwipeFeature = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagFour,
            isFullRec = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagFive,
        )
    )
}
