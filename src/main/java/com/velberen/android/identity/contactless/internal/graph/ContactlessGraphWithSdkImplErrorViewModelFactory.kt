/*
 * Builds the error screen's MVI view model and supplies the coroutine context and scope for it.
 * Each override routes through the companion's dispatch, which picks one of three bodies from
 * three integer keys. The view model gets a fresh State, the scope, and a logger and analytics
 * handler looked up from the graph. The companion's flowSeed and flowState are shared by every
 * instance, and parity checks on them decide whether a body returns or throws.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.ui.error.ErrorViewModel
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Implements DispatcherFactory for ErrorViewModel, keeping the graph that supplies the logger, the
 * analytics handler and the dispatchers.
 */
internal class `ContactlessGraphWithSdkImpl$errorViewModelFactory$1`(
    private val graph: ContactlessGraphWithSdkImpl
) :
    MviViewModel.DispatcherFactory<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect> {
    /**
     * createViewModel reads this factory at index 0 and the scope at index 1, so this argument
     * order must be kept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(scope: CoroutineScope): MviViewModel<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect> {
        return dispatch(arrayOf<Any?>(this, scope), -143798035, 143798036,
            System.identityHashCode(this)) as MviViewModel<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect>
    }

    /**
     * Only this factory is passed, so the chosen body may read index 0 alone.
     */
    override fun getContext(): CoroutineContext {
        return dispatch(arrayOf<Any?>(this), -150665614, 150665616,
            System.identityHashCode(this)) as CoroutineContext
    }

    /**
     * The salt is this instance's identity hash, and it feeds the route calculation.
     */
    override fun getScope(): CoroutineScope {
        return dispatch(arrayOf<Any?>(this), -1606906574, 1606906574,
            System.identityHashCode(this)) as CoroutineScope
    }

    // The interface's default scope, reachable from the companion.
    private fun inheritedScope(): CoroutineScope = super.getScope()

    companion object {
        // Control-flow state shared by the guarded branches below.
        private var flowSeed = 1
        // Values written here are non-negative sums reduced % 128, so they stay in 0..127.
        private var flowState = 0

        // Returns the main context of the graph's IdentityDispatchers.
        private fun coroutineContextOf(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$errorViewModelFactory$1`
            val sum = flowState + 103
            flowSeed = sum % 128
            val dispatchersArgs = arrayOfNulls<Any>(1)
            dispatchersArgs[0] = factory.graph
            val context: CoroutineContext = (ContactlessGraphWithSdkImpl.dispatch(dispatchersArgs, -497693166,
                497693201, System.identityHashCode(factory.graph)) as IdentityDispatchers).main
            val current = flowState
            // Equals current + 0x73. With flowState still 0, this gives 115 for flowSeed.
            val next = ((current or 0x73) shl 1) - (current xor 0x73)
            flowSeed = next % 128
            return context
        }

        // Picks the member body from the key arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            val notOffset = offset.inv()
            // The route is a weighted sum of the keys and of bitwise terms over them.
            val route = selector * 367 + offset * 367 + (selector or offset) * -366 +
                ((notOffset or salt).inv() or selector) * -366 +
                ((selector or notOffset or salt).inv() or (offset or selector.inv()).inv()) * 366
            // Route 1 builds the view model and route 2 returns the context. Any other route
            // returns the inherited scope.
            return if (route != 1) {
                if (route != 2) defaultScope(args) else coroutineContextOf(args)
            } else {
                createViewModel(args)
            }
        }

        // Builds the ErrorViewModel from a fresh State, the scope, the logger and the analytics
        // handler.
        private fun createViewModel(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$errorViewModelFactory$1`
            val scope = args[1] as CoroutineScope
            val state = ErrorViewModel.State()
            val current = flowState
            val common = current and 0x3b
            // Equals current + 0x3b. From flowState 0, this gives 59 for flowSeed.
            val next = (((current xor 0x3b) or common) shl 1) - (-((current or 0x3b) and common.inv())).inv() - 1
            flowSeed = next % 128
            val logger = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1860620794,
                -1860620791, System.identityHashCode(factory.graph)) as IdentityLogger
            val analyticsHandler = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), -1708426020,
                1708426048, System.identityHashCode(factory.graph)) as ContactlessAnalyticsHandler
            val model = ErrorViewModel(state, scope, logger, analyticsHandler)
            // From 59, the sum is 160, which is stored as 32. Because it is even, the model is
            // returned.
            val sum = flowSeed + 101
            flowState = sum % 128
            // The model is already built at this point, so an odd sum throws ArithmeticException
            // and drops the model.
            if (sum % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return model
        }

        // Returns DispatcherFactory's default scope, and updates only flowState.
        private fun defaultScope(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$errorViewModelFactory$1`
            val seed = flowSeed
            val combined = seed or 0x3b
            // Equals seed + 0x3b. With seed 1, this gives 60, which is even, so the inherited
            // scope is returned.
            val next = (combined shl 1) - ((seed and 0x3b).inv() and combined)
            flowState = next % 128
            if (next % 2 != 0) {
                factory.inheritedScope()
                throw NullPointerException()
            }
            return factory.inheritedScope()
        }
    }
}
