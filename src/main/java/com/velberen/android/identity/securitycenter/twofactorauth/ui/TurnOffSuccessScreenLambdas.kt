package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.navigation.NavHostController
import kotlin.reflect.KFunction

/** The turn-off success page's close button: sends ExitButtonClick. */
internal class ExitButtonClickLambda(private val function: KFunction<Unit>) : () -> Unit {
    /**
     * Each of these delegates to TurnOffSuccessScreenContent's handler for the same action.
     */
    override fun invoke() = TurnOffSuccessScreenContent.onExitButtonClick(function)
}

/** The page's "turn it back on" link: sends TurnOnSuccessButtonClick. */
internal class TurnOnSuccessLambda(private val function: KFunction<Unit>) : () -> Unit {
    override fun invoke() = TurnOffSuccessScreenContent.onTurnOnSuccessClick(function)
}

/** The page's main button: sends TurnOffSuccessScreenButtonClick and moves on. */
internal class TurnOffSuccessLambda(
    private val function: KFunction<Unit>,
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Takes the nav controller too, since this click also moves the screens on.
     */
    override fun invoke() = TurnOffSuccessScreenContent.onTurnOffSuccessClick(function, navController)
}
