/*
 * Wraps a function and runs it through guardedCall each time it is invoked.
 */
package com.velberen.android.identity.govid.common.internal.analytics

class DeferredFunction<T>(private val function: () -> T) : () -> T?{
    override fun invoke(): T? = guardedCall(function)
}
