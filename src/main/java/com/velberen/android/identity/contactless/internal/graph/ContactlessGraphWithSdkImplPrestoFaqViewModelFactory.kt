/*
 * Supplies the coroutine context, scope and PrestoFaqViewModel that
 * CoroutineViewModelProvider.DispatcherFactory asks for, taking the view model's logger, analytics
 * handler and session repo from the wrapped ContactlessGraphWithSdkImpl. The three overrides and
 * dispatch2 do no work of their own. Each packs this, plus the scope where needed, into an array
 * and calls dispatch with fixed ints and its identity hash. dispatch folds the ints into a
 * selector that picks one of four private builders. The companion counters flagA and flagB are
 * shared by all factories and stay in 0..127 through % 128.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqViewModel
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ContactlessGraphWithSdkImplPrestoFaqViewModelFactory(private val graph: ContactlessGraphWithSdkImpl) :
    CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel> {


    companion object {
        private var flagA = 1
        private var flagB = 0

        // Picks the target member from the arithmetic over the three ints
        @JvmStatic
        fun dispatch(args: Array<Any?>, extra: Int, unused: Int, opcode: Int): Any? {
            // Products and bitwise terms wrap as 32-bit Int arithmetic; any result other than 1, 2
            // or 3 falls through to makeContext.
            val calc = extra * 306 + 610 + unused * 306 +
                ((extra or unused).inv() or (extra or opcode).inv()) * 305 +
                ((extra or opcode.inv()).inv() or unused.inv()) * 305
            return when (calc) {
                1 -> buildViewModel(args)
                2 -> makeScope(args)
                3 -> getModel(args)
                else -> makeContext(args)
            }
        }

        private fun makeScope(args: Array<Any?>): Any {
            val self = args[0] as ContactlessGraphWithSdkImplPrestoFaqViewModelFactory
            val current = flagA
            // low, high and next together compute current + 0x15: for current 1, low is 1, high is
            // 21, and 42 - 20 gives 22.
            val low = current and 0x15
            val high = -(-(current xor 0x15 or low))
            val next = ((low or high) shl 1) - (high xor low)
            flagB = next % 128
            // superScope reaches the interface's default createScope.
            val scope = self.superScope()
            flagB = (flagA + 5) % 128
            return scope
        }

        private fun makeContext(args: Array<Any?>): Any {
            val self = args[0] as ContactlessGraphWithSdkImplPrestoFaqViewModelFactory
            val current = flagA
            // Equals current + 0x3f, since xor adds without carries and the shifted and puts them
            // back: for 1, 62 + 2 = 64.
            val step = (current xor 0x3f) + ((current and 0x3f) shl 1)
            flagB = step % 128
            val g = self.graph
            // The graph's dispatch result is cast to IdentityDispatchers, and its main context is
            // what this factory hands out.
            val disp = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(g), -497693166, 497693201, System.identityHashCode(g)) as IdentityDispatchers
            val context: CoroutineContext = disp.main
            if (step % 2 != 0) {
                76 / 0
            }
            val previous = flagB
            // (previous and 0x37) + (previous or 0x37) equals previous + 0x37.
            val next = (previous and 0x37) + (previous or 0x37)
            flagA = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return context
        }

        private fun buildViewModel(args: Array<Any?>): Any {
            val self = args[0] as ContactlessGraphWithSdkImplPrestoFaqViewModelFactory
            val scope = args[1] as CoroutineScope
            // Every view model starts from a new default State, so nothing carries over between
            // instances.
            val initial = PrestoFaqViewModel.State()
            val current = flagA
            val mixed = current and 0x6f.inv() or (current.inv() and 0x6f)
            val carry = -(-((current and 0x6f) shl 1))
            // Adds mixed and carry, giving current + 0x6f: for 1, 110 + 2 = 112.
            val step = (mixed and carry) + (carry or mixed)
            flagB = step % 128
            // Logger, analytics handler and session repo are each fetched through the graph's
            // dispatch with the graph's identity hash.
            val logger = ContactlessGraphWithSdkImpl.dispatch(arrayOfNulls<Any>(1).also { it[0] = self.graph }, 1860620794, -1860620791, System.identityHashCode(self.graph)) as IdentityLogger
            val analytics = ContactlessGraphWithSdkImpl.dispatch(arrayOfNulls<Any>(1).also { it[0] = self.graph }, -1708426020, 1708426048, System.identityHashCode(self.graph)) as ContactlessAnalyticsHandler
            if (step % 2 != 0) {
                43 / 0
            }
            val repo = ContactlessGraphWithSdkImpl.dispatch(arrayOfNulls<Any>(1).also { it[0] = self.graph }, 610237524, -610237492, System.identityHashCode(self.graph)) as ContactlessSessionRepo
            val model = PrestoFaqViewModel(initial, scope, logger, analytics, repo)
            val previous = flagA
            val diff = previous xor 0x33
            val shifted = ((previous and 0x33) or diff) shl 1
            val negated = -diff
            // Reduces to previous + 0x33, because shifted is twice (previous or 0x33) and negated
            // subtracts previous xor 0x33.
            val next = ((shifted or negated) shl 1) - (shifted xor negated)
            flagB = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return model
        }

        private fun getModel(args: Array<Any?>): Any {
            val self = args[0] as ContactlessGraphWithSdkImplPrestoFaqViewModelFactory
            val scope = args[1] as CoroutineScope
            val step = flagA + 61
            flagB = step % 128
            val hash = System.identityHashCode(self)
            // Uses the same ints as dispatch2, so both reach the same builder.
            val model = dispatch(arrayOf<Any?>(self, scope), 668325649, -668325648, hash) as PrestoFaqViewModel
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val previous = flagB
            val diff = previous xor 0x4f
            val carry = -(-((previous and 0x4f) shl 1))
            // Evaluates to previous + 0x4f.
            val next = ((diff or carry) shl 1) - (carry xor diff)
            flagA = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return model
        }
    }

    /**
     * Goes through super because this class's createScope only forwards to dispatch, so calling it
     * here could re-enter that route.
     */
    private fun superScope(): CoroutineScope {
        return super<CoroutineViewModelProvider.DispatcherFactory>.createScope()
    }

    override fun context(): CoroutineContext {
        return dispatch(arrayOf<Any?>(this), 1275856940, -1275856940, System.identityHashCode(this)) as CoroutineContext
    }

    override fun createScope(): CoroutineScope {
        return dispatch(arrayOf<Any?>(this), -899530053, 899530055, System.identityHashCode(this)) as CoroutineScope
    }

    override fun create(scope: CoroutineScope): PrestoFaqViewModel {
        // The scope travels as args[1], and the builder casts it back to CoroutineScope.
        return dispatch(arrayOf<Any?>(this, scope), -617462860, 617462863, System.identityHashCode(this)) as PrestoFaqViewModel
    }

    private fun dispatch2(scope: CoroutineScope): PrestoFaqViewModel {
        return dispatch(arrayOf<Any?>(this, scope), 668325649, -668325648, System.identityHashCode(this)) as PrestoFaqViewModel
    }
}
