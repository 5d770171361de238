package com.velberen.credittracker.ftux.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class to convert a lambda function to an Observer object for use in an Observer
 * live data method
 */
internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same lambda, so observing or removing with an
     * equal lambda matches an existing registration.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else getFunctionDelegate() == other.functionDelegate
    }

    /**
     * Hashes the wrapped lambda to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
