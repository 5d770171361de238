/*
 * Connects a SwiftIdActivity to its view model, back-press handling, navigator and credential
 * capture inside one coroutine scope. run first logs the class name of every emitted state and
 * side effect, then completes the activity's back-pressed deferred and builds the Ui from the
 * activity's parts. Capture results and the toolbar handler are only wired up after the Ui is
 * complete.
 */
package com.velberen.android.identity.swiftid.internal.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SwiftIdActivityStarter(private val activity: SwiftIdActivity) {

    suspend fun run(scope: CoroutineScope) {

        // Setup logging
        activity.viewModel.states.onEach {
            activity.logger.info("UiState emitted ${it.javaClass.simpleName}")
        }.launchIn(scope)

        activity.viewModel.sideEffects.onEach {
            activity.logger.info("UiEffect emitted ${it.javaClass.simpleName}")
        }.launchIn(scope)

        // Completed before the await below, so that await returns without suspending.
        activity.onBackPressedDeferredProvider().complete(
            SwiftIdActivity.providers.onBackPressedManagerProvider.invoke(scope, activity)
        )

        val navigator = SwiftIdActivity.providers.navigatorProvider.invoke(activity)

        val deferredUi = activity.uiDeferred

        val backPressedManager = activity.onBackPressedDeferredProvider().await()

        deferredUi.complete(
            SwiftIdActivity.Ui(
                scope,
                activity,
                backPressedManager,
                activity.views,
                navigator,
                activity.credentialCapture,
                activity.connectCommand,
                activity.errorHandlerProvider(),
                activity.logger,
                activity.impressionToken
            )
        )

        // Capture results are only observed once the Ui is ready.
        activity.uiDeferred.await()

        // Collected in the caller's scope, so forwarding stops when that scope is cancelled.
        activity.credentialCapture.results
            .onEach { activity.onCredentialCaptureResult(it) }
            .launchIn(scope)

        val toolbar = activity.views.toolbar
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
}
