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

    override val context: CoroutineContext = graph.write().coroutineContext()

    override fun createViewModel(
        scope: CoroutineScope
    ): MviViewModel<Unit, Unit, Unit> = WrapperViewModelWithGraph(
        LoginLifecycleUiGraph.Impl(
            viewModelScope = scope,
            graph = graph,
            flagA = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagOne,
            flagB = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagTwo,
            flagC = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagThree,
            flagD = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagFour,
            flagE = PasswordLoginFragment.Args.fromArguments(fragment.arguments).flagFive,
        )
    )
}
