/*
 * Marks the form's primary button as loading or not loading by replacing the view model's stored
 * form state with a modified copy each time this suspend function is invoked.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState

import kotlinx.coroutines.CoroutineScope

internal class GetToKnowYouFormViewModelSetLoadingState1(
    private val viewModel: GetToKnowYouFormViewModel,
    private val isLoading: Boolean
) : suspend (CoroutineScope) -> Unit {
    companion object {
        /**
         * Returns a copy of [state] whose primary button carries the loading flag [z].
         */
        @JvmStatic
        private fun withLoading(z: Boolean, state: GetToKnowYouFormState): GetToKnowYouFormState {
            // If the state has no decorator, this yields null, so the copied state keeps a null
            // decorator and no loading flag is set anywhere.
            val bVar = state.decorator?.let { bVar ->
                FormButtonDecorator.withButton(
                    bVar,
                    bVar.primaryButton.copy(
                        isLoading = z
                    )
                )
            }
            return state.copy(decorator = bVar)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.modelStore
        val z: Boolean = isLoading
        // The scope argument is unused, and the store receives the derived state from this pure
        // function.
        store.update { state -> withLoading(z, state) }
    }
}
