package com.velberen.android.identity.signin.impl.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.SignInGraph
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.switchprofile.SwitchProfileViewModel

/**
 * What the sign-in dialogs read from the sign-in graph: its dispatchers, image loader, analytics
 * and the profile switcher's view-model factory.
 */
internal class SignInDialogComponent(private val graph: SignInGraph) {

    /**
     * Each member reads the graph when it is called, so it always gives whatever the graph holds
     * at that moment.
     */
    val dispatchers: IdentityDispatchers
        get() = graph.identityDispatchers

    val imageUtils: ImageUtils
        get() = graph.imageUtils

    val viewModelFactory: MviViewModel.Factory<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect>
        get() = graph.switchProfileDispatcherFactory

    /**
     * analyticsHandler and errorHandler are functions, and the rest are properties. All of them
     * read through to the graph.
     */
    fun analyticsHandler(): IdentityAnalyticsHandler = graph.analyticsHandler

    fun errorHandler(): ErrorHandler = graph.errorHandlerProvider
}
