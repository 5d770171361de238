/*
 * A password-reset result is routed through this view model to either a web-launch side effect or
 * the shared result repository, and the screen then dismisses itself. An OnPasswordReset intention
 * starts a coroutine in the injected scope that picks the route and then dispatches Dismiss back
 * through reduce. The Factory builds the scope on the graph's main dispatcher and wires in the
 * graph's logger and repository.
 */
package com.velberen.android.identity.signin.forgots.forgotpassword

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.signin.forgots.ForgotsGraph
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.models.ForgotsResultRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ForgotPasswordViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val repository: ForgotsResultRepository
) : StateFlowViewModelWithSideEffectsImpl<ForgotPasswordViewModel.State, ForgotPasswordViewModel.Intention, ForgotPasswordViewModel.SideEffect>(
    scope,
    ForgotPasswordViewModel::class,
    logger,
    ForgotPasswordViewModel.State()
), CoroutineScope by scope {

    override fun reduce(
        state: State,
        intention: Intention
    ): State {
        return when (intention) {
            is Intention.OnPasswordReset -> {
                // The state is returned unchanged at once, while the routing and Dismiss happen
                // later in this coroutine.
                launch {
                    when (intention.result) {
                      // A handled error is resolved on the web instead of being stored
                      ForgotsResult.Failure.HandledError -> {
                        emitSideEffect(SideEffect.LaunchForgotWeb)
                      }
                      else -> {
                        repository.postResult(intention.result)
                      }
                    }
                    // Dismiss is dispatched after either branch, so every reset result ends with
                    // isLoading set to true.
                    dispatch(Intention.Dismiss)
                }
                state
            }
            Intention.Dismiss -> State(isLoading = true)
            // Initial resets to the default State, with isLoading false.
            Intention.Initial -> State()
        }
    }

    sealed class Intention {
        data class OnPasswordReset(val result: ForgotsResult, var token: String) : Intention()
        object Dismiss : Intention()
        object Initial : Intention()
    }

    data class State(
        val isLoading: Boolean = false
    )

    sealed class SideEffect {
      object LaunchForgotWeb: SideEffect()
    }

    class Factory(
        private val graph: ForgotsGraph
    ) : CoroutineViewModelProvider.Factory<ForgotPasswordViewModel> {

        /**
         * The scope built here is the one create receives.
         */
        override fun createScope(): CoroutineScope =
            CoroutineScope(graph.dispatchers.main)

        override fun create(scope: CoroutineScope): ForgotPasswordViewModel =
            ForgotPasswordViewModel(
                scope = scope,
                logger = graph.logger,
                repository = graph.resultRepository
            )
    }
}
