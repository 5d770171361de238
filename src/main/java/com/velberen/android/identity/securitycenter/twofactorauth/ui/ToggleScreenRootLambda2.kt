/*
 * Stores a function reference and a navigation controller, so that a call with no arguments passes
 * both to ToggleScreenRootWithNavigation.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.navigation.NavHostController
import kotlin.reflect.KFunction

internal class ToggleScreenRootLambda2(
    private val function0: KFunction<Unit>,
    private val navHostController: NavHostController
) : () -> Unit {
    /**
     * Each call passes the same stored pair.
     */
    override fun invoke() {
        ToggleScreenRootWithNavigation(function = function0, navHostController = navHostController)
    }
}
