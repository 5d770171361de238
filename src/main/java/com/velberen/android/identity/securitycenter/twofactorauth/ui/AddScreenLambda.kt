/*
 * Captures a reflected function and a navigation controller so that a NavGraphBuilder callback can
 * pass them on.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import kotlin.reflect.KFunction

/**
 * Lambda that invokes [addScreen].
 */
class AddScreenLambda(
    private val function: KFunction<*>,
    private val controller: NavHostController
) : (NavGraphBuilder) -> Unit {
    /**
     * Forwards the captured function and controller, plus the given builder, to addScreen.
     */
    override fun invoke(builder: NavGraphBuilder) {
        addScreen(function, controller, builder)
    }
}
