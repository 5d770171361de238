/*
 * Holds a reflected function and runs it through invokeFunction when called with no arguments.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

class InvokeFunctionLambda0(private val function: KFunction<*>) : () -> Unit {
    override fun invoke() = invokeFunction(function)
}
