/*
 * Builds the contactless screen's MVI view model and supplies the coroutine context and scope for
 * it. Each of the three overrides packs its arguments into an array and calls the companion's
 * dispatch. Dispatch computes a route from three integer keys and runs one of three private
 * bodies. Those bodies get their dependencies from ContactlessGraphWithSdkImpl.dispatch, keyed the
 * same way, and cast the untyped results. The companion fields flowSeed and flowState are shared
 * by every instance and rewritten on each body call. Parity checks on these fields decide whether
 * a body returns its value or throws.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ContactlessCardStatusRepo
import com.velberen.android.identity.contactless.ContactlessInitiator
import com.velberen.android.identity.contactless.ContactlessPrestoStatusRepo
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Implements DispatcherFactory for ContactlessViewModel, keeping the graph that every dependency
 * lookup goes through.
 */
internal class `ContactlessGraphWithSdkImpl$contactlessViewModelFactory$1`(
    private val graph: ContactlessGraphWithSdkImpl
) :
    MviViewModel.DispatcherFactory<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect> {
    /**
     * Array index 0 must be this factory and index 1 the scope, because createViewModel reads them
     * in that order. The cast is needed because dispatch returns Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(scope: CoroutineScope): MviViewModel<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect> {
        return dispatch(arrayOf<Any?>(this, scope), -874266389, 874266390,
            System.identityHashCode(this)) as MviViewModel<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect>
    }

    /**
     * Passes only this factory, so the keys must lead to a body that reads nothing but index 0.
     */
    override fun getContext(): CoroutineContext {
        return dispatch(arrayOf<Any?>(this), -1134813064, 1134813066,
            System.identityHashCode(this)) as CoroutineContext
    }

    /**
     * The salt is this instance's identity hash, so it differs between factories even though the
     * other two keys are fixed.
     */
    override fun getScope(): CoroutineScope {
        return dispatch(arrayOf<Any?>(this), -1312107247, 1312107247,
            System.identityHashCode(this)) as CoroutineScope
    }

    // The interface's default scope, reachable from the companion.
    private fun inheritedScope(): CoroutineScope = super.getScope()

    /**
     * Companion state is per class, not per factory, so two factories built from different graphs
     * still advance the same counters.
     */
    companion object {
        // Control-flow state shared by the guarded branches below.
        private var flowSeed = 1
        // Every write is a non-negative sum reduced % 128, so both fields stay in 0..127, and the
        // stored value keeps the parity of the sum.
        private var flowState = 0

        // Asks the graph for its IdentityDispatchers and returns its main context.
        private fun coroutineContextOf(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$contactlessViewModelFactory$1`
            // On the first call, flowSeed is 1, so sum is 16 and flowState becomes 16.
            val sum = flowSeed + 15
            flowState = sum % 128
            val dispatchersArgs = arrayOfNulls<Any>(1)
            dispatchersArgs[0] = factory.graph
            val context: CoroutineContext = (ContactlessGraphWithSdkImpl.dispatch(dispatchersArgs, -497693166,
                497693201, System.identityHashCode(factory.graph)) as IdentityDispatchers).main
            val current = flowState
            val common = current and 0x31
            // Equals current + 0x31: the bits that differ plus the doubled shared bits. From 16,
            // this gives 65, so flowSeed becomes 65.
            val next = ((current or 0x31) and common.inv()) + (common shl 1)
            flowSeed = next % 128
            return context
        }

        // Picks the member body from the key arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // The route is a weighted sum of the keys and of bitwise terms over them, and its
            // result decides which body runs.
            val notOffset = offset.inv()
            val notSalt = salt.inv()
            val mixed = notSalt or selector
            val route = selector * 1773 + offset * -885 +
                ((selector.inv() or notOffset).inv() or (notOffset or salt).inv() or (mixed or offset).inv()) * 886 +
                (selector or (offset or notSalt).inv()) * -1772 + mixed.inv() * 886
            // Only route 1 builds the view model and only route 2 returns the context. Every other
            // value, including any unexpected one, falls through to defaultScope.
            return if (route != 1) {
                if (route != 2) defaultScope(args) else coroutineContextOf(args)
            } else {
                createViewModel(args)
            }
        }

        // Returns the scope inherited from DispatcherFactory's default getScope.
        private fun defaultScope(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$contactlessViewModelFactory$1`
            val seed = flowSeed
            // (a and b) + (a or b) equals a + b, so sum is seed + 0x65. With seed 1, sum is 102,
            // which is even, so the scope is returned.
            val sum = (seed and 0x65) + (seed or 0x65)
            flowState = sum % 128
            // When the sum is odd, the inherited scope is fetched and discarded, and
            // NullPointerException is thrown.
            if (sum % 2 != 0) {
                factory.inheritedScope()
                throw NullPointerException()
            }
            val scope = factory.inheritedScope()
            val current = flowState
            // Equals current + 0x6d. From 102, this gives 211, which is stored as 83.
            val next = (current and 0x6d) + (current or 0x6d)
            flowSeed = next % 128
            return scope
        }

        // Builds a ContactlessViewModel around a fresh State and the given scope, fetching each
        // dependency from the graph in turn.
        private fun createViewModel(args: Array<Any?>): Any? {
            val factory = args[0] as `ContactlessGraphWithSdkImpl$contactlessViewModelFactory$1`
            val scope = args[1] as CoroutineScope
            val state = ContactlessViewModel.State()
            var current = flowState
            // Equals current + 0x21. On the first call, flowState 0 gives 33, so flowSeed becomes
            // 33.
            var next = ((current or 0x21) shl 1) - (-(current xor 0x21)).inv() - 1
            flowSeed = next % 128
            val logger = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1860620794,
                -1860620791, System.identityHashCode(factory.graph)) as IdentityLogger
            // The boxed result must really be a Long, or this cast throws ClassCastException.
            val timeoutMillis = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1394396745,
                -1394396744, System.identityHashCode(factory.graph)) as Long
            val nfcStatusRepo = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 492026478,
                -492026462, System.identityHashCode(factory.graph)) as NfcStatusRepo
            current = flowSeed
            // Equals current + 0x1b. From 33, this gives 60, so flowState becomes 60.
            next = (((current xor 0x1b) or (current and 0x1b)) shl 1) -
                ((current.inv() and 0x1b) or (current and 0x1b.inv()))
            flowState = next % 128
            // An even value (60 here) takes the full build. An odd value goes to the lines after
            // this block.
            if (next % 2 == 0) {
                val validator = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1641079222,
                    -1641079197, System.identityHashCode(factory.graph)) as ContactlessValidator
                val initiator = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 692805076,
                    -692805054, System.identityHashCode(factory.graph)) as ContactlessInitiator
                val sessionRepo = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 610237524,
                    -610237492, System.identityHashCode(factory.graph)) as ContactlessSessionRepo
                val analyticsHandler = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph),
                    -1708426020, 1708426048, System.identityHashCode(factory.graph)) as ContactlessAnalyticsHandler
                val keepAlive = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1032542140,
                    -1032542106, System.identityHashCode(factory.graph)) as KeepAlive
                current = flowState
                // Equals current + 0x5b. From 60, this gives 151, which is stored as 23 in
                // flowSeed.
                next = (((current xor 0x5b) or (current and 0x5b)) shl 1) -
                    ((current.inv() and 0x5b) or (current and 0x5b.inv()))
                flowSeed = next % 128
                val cardStatusRepo = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1772465248,
                    -1772465212, System.identityHashCode(factory.graph)) as ContactlessCardStatusRepo
                val prestoStatusRepo = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph),
                    -944540680, 944540704, System.identityHashCode(factory.graph)) as ContactlessPrestoStatusRepo
                // The dispatcher's result is untyped; this function type fits any function parameter.
                val function = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), -2018613378,
                    2018613395, System.identityHashCode(factory.graph)) as Function1<Any?, Nothing>
                // Tests the unreduced next. 151 is odd, so the build continues. An even value
                // would throw before the model exists.
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Arguments are passed by position, so their order must match
                // ContactlessViewModel's constructor.
                val model = ContactlessViewModel(state, scope, logger, timeoutMillis, nfcStatusRepo, validator,
                    initiator, sessionRepo, analyticsHandler, keepAlive, cardStatusRepo, prestoStatusRepo, function)
                current = flowState
                val common = current and 0x4d
                // Equals current + 0x4d. From flowState 60, this gives 137, which is stored as 9
                // in flowSeed for the next call.
                next = common - ((current xor 0x4d) or common).inv() - 1
                flowSeed = next % 128
                return model
            }
            // The odd path fetches the validator and initiator, discards them and throws
            // NullPointerException, so no view model is returned.
            ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 1641079222, -1641079197,
                System.identityHashCode(factory.graph)) as ContactlessValidator?
            ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(factory.graph), 692805076, -692805054,
                System.identityHashCode(factory.graph)) as ContactlessInitiator?
            throw NullPointerException()
        }
    }
}
