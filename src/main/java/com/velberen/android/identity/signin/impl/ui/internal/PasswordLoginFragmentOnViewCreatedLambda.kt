/*
 * Runs with a coroutine scope to wire the password login view: it builds the fragment's Ui, sends
 * view model state and effects to it, reports UI loaded with the current orientation, routes
 * biometric results to the fragment, and launches one further block, all within the given scope.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PasswordLoginFragmentOnViewCreatedLambda(
    private val fragment: PasswordLoginFragment,
    private val view: View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the fragment has no activity or its activity is not an
        // AppCompatActivity.
        val host: AppCompatActivity = fragment.activity as AppCompatActivity
        val ui: PasswordLoginFragment.Ui = fragment.Ui(view, host, scope)
        // The scope ties these collections to its lifetime, so they stop when it is cancelled.
        fragment.viewModel.state.onEach(PasswordLoginFragmentOnViewCreatedLambda1(ui)).launchIn(scope)
        fragment.viewModel.effects().onEach(PasswordLoginFragmentOnViewCreatedLambda2(ui)).launchIn(scope)

        val orientation: Orientation = Orientation.mapToOrientation(fragment.resources.configuration.orientation)
        fragment.viewModel.with(PasswordLoginViewModel.Intention.UiLoaded(orientation))

        // Only results for the fragment's biometricKey are observed.
        fragment.biometricSdk.observeResults(fragment.biometricKey).onEach(PasswordLoginFragmentOnViewCreatedLambda3(fragment)).launchIn(scope)

        scope.launch(block = PasswordLoginFragmentOnViewCreatedLambda4(fragment))
    }
}
