/*
 * Holds a reflected function and runs it through callFunction when called with no arguments.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

class InvokeFunctionLambda1(private val function: KFunction<*>) : () -> Unit {
    override fun invoke() = callFunction(function)
}
