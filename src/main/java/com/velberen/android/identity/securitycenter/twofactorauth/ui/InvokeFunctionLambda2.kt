/*
 * Holds a reflected function and runs it through runFunction when called with no arguments.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

class InvokeFunctionLambda2(private val function: KFunction<*>) : () -> Unit {
    override fun invoke() = runFunction(function)
}
