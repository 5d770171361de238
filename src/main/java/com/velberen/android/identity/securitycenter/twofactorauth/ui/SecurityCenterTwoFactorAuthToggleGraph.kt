package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction1

// The toggle screens' destinations: the turn-off confirmation and the page after it.
internal const val TURN_OFF_ROUTE = "two_factor_auth_turn_off"
internal const val TURN_OFF_SUCCESS_ROUTE = "two_factor_auth_turn_off_success"

/** The toggle screens' navigation graph; each screen hands its user actions to [onActionViewModelSend]. */
@Composable
internal fun RootGraphUIScreen(
    navController: NavHostController,
    onActionViewModelSend: KFunction1<SecurityCenterTwoFactorAuthUiViewModel.Intention, Unit>,
) {
    // Opens on the turn-off confirmation, and every destination fades in and out.
    NavHost(
        navController = navController,
        startDestination = TURN_OFF_ROUTE,
        enterTransition = EnterTransitionLambda(),
        exitTransition = ExitTransitionLambda(),
        builder = AddScreenLambda(onActionViewModelSend, navController),
    )
}

/**
 * Only the arity is checked at runtime. A function whose parameter isn't an Intention fails only
 * when a screen sends one.
 */
@Suppress("UNCHECKED_CAST")
internal fun addScreen(function: KFunction<*>, controller: NavHostController, builder: NavGraphBuilder) {
    val send = function as KFunction1<SecurityCenterTwoFactorAuthUiViewModel.Intention, Unit>
    // Both screens share the same send function; only the success page also gets the nav
    // controller.
    builder.composable(TURN_OFF_ROUTE) { entry -> TurnOffContent(send).renderContent(this, entry) }
    builder.composable(TURN_OFF_SUCCESS_ROUTE) { entry ->
        TurnOffSuccessScreenContent(send, controller).invoke(this, entry)
    }
}

/**
 * The same fade applies to every destination whatever the scope.
 */
internal fun enterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition = fadeIn()

internal fun exitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition = fadeOut()
