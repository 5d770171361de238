/*
 * Wraps a lambda as a lifecycle Observer that forwards each value, with equality and hash tied to
 * that lambda.
 */
package com.velberen.credittracker.shared.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ExperienceFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Lets equals read the lambda held by another such adapter.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    /**
     * Consistent with equals, which compares only wrapped functions.
     */
    override fun hashCode(): Int = function.hashCode()
}
