/*
 * Supplies the coroutine context, the scope and LandingScreenViewModel instances for
 * CoroutineViewModelProvider. Every override sends itself, plus the scope where needed, in an args
 * array to the companion's dispatch, which picks a builder from a key pair. create takes two hops:
 * route 1 calls landingScreenViewModel, which dispatches again to route 3 to build the view model.
 * The only state is graph, and each builder fetches its dependencies from it through
 * AutolinkingGraphImpl.dispatch on every call.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingConsentsUseCaseImpl
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingInitiateUseCase
import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenViewModel
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class LandingScreenDispatcherFactory(
    private val graph: AutolinkingGraphImpl,
) : CoroutineViewModelProvider.DispatcherFactory<LandingScreenViewModel> {
    companion object {

        // Routes a call to one of the builders below; the route is derived from the three keys.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
            val notMask = mask.inv()
            val notSeed = seed.inv()
            // Checked bit by bit, the mixed terms reduce to route = key + mask in wrapping Int
            // arithmetic, and seed drops out; for example, create passes -1530869203 and
            // 1530869204, giving 1.
            val route = key * 50 + mask * -97 +
                ((notMask or notSeed).inv() or (notMask or key).inv()) * 98 +
                ((notSeed or key.inv()).inv() or notMask or (key or seed).inv()) * -49 +
                ((key or mask).inv() or (seed or notMask).inv()) * 49
            // Only sums 1 to 3 reach a named builder; any other sum, such as createScope's
            // 1637915277 + -1637915277 = 0, falls to buildScope.
            return when (route) {
                1 -> buildModel(args)
                2 -> buildContext(args)
                3 -> newViewModel(args)
                else -> buildScope(args)
            }
        }

        private fun buildScope(args: Array<Any?>): Any? {
            // args[0] must be the factory, or the cast throws ClassCastException.
            val landingScreenDispatcherFactory = args[0] as LandingScreenDispatcherFactory
            return landingScreenDispatcherFactory.defaultScope()
        }

        private fun buildModel(args: Array<Any?>): Any? {
            val landingScreenDispatcherFactory = args[0] as LandingScreenDispatcherFactory
            // landingScreenViewModel dispatches again with sum 3, so this hop ends in
            // newViewModel.
            return landingScreenDispatcherFactory.landingScreenViewModel(args[1] as CoroutineScope)
        }

        private fun buildContext(args: Array<Any?>): Any? {
            val landingScreenDispatcherFactory = args[0] as LandingScreenDispatcherFactory
            val graph = landingScreenDispatcherFactory.graph
            // The graph is asked for IdentityDispatchers, and its main context becomes the view
            // model's coroutine context.
            return (AutolinkingGraphImpl.dispatch(arrayOf(graph), 2006210113, -2006210098, System.identityHashCode(graph)) as IdentityDispatchers).main
        }

        private fun newViewModel(args: Array<Any?>): Any? {
            val landingScreenDispatcherFactory = args[0] as LandingScreenDispatcherFactory
            val scope = args[1] as CoroutineScope
            // A fresh default State is made on each call, so created view models share no state.
            val state = LandingScreenViewModel.State()
            val graph = landingScreenDispatcherFactory.graph
            // Each dependency is fetched by its own key pair, and each cast fails at once if the
            // graph returns another type.
            val logger = AutolinkingGraphImpl.dispatch(arrayOf(graph), -872220046, 872220063, System.identityHashCode(graph)) as IdentityLogger
            val analyticsHandler = AutolinkingGraphImpl.dispatch(arrayOf(graph), -1881657111, 1881657133, System.currentTimeMillis().toInt()) as AutolinkingOneTagAnalyticsHandler
            val keyPairEventHandler = AutolinkingGraphImpl.dispatch(arrayOf(graph), 1687518125, -1687518125, System.identityHashCode(graph)) as KeyPairEventHandler
            val coordinator = AutolinkingGraphImpl.dispatch(arrayOf(graph), 1394114226, -1394114197, System.identityHashCode(graph)) as AutolinkingScreenCoordinator
            val consentsUseCase = AutolinkingGraphImpl.dispatch(arrayOf(graph), -772291616, 772291620, System.currentTimeMillis().toInt()) as AutolinkingConsentsUseCaseImpl
            val contactPointsRepository = AutolinkingGraphImpl.dispatch(arrayOf(graph), 1704510026, -1704510013, System.identityHashCode(graph)) as ContactPointsRepository
            val initiateUseCase = AutolinkingGraphImpl.dispatch(arrayOf(graph), 1783540698, -1783540677, System.identityHashCode(graph)) as AutolinkingInitiateUseCase
            // The argument order must match the constructor: consentsUseCase goes last, after
            // initiateUseCase, although it is fetched earlier.
            return LandingScreenViewModel(
                state,
                scope,
                logger,
                analyticsHandler,
                keyPairEventHandler,
                coordinator,
                contactPointsRepository,
                initiateUseCase,
                consentsUseCase,
            )
        }
    }

    override fun create(scope: CoroutineScope): LandingScreenViewModel {
        // -1530869203 + 1530869204 = 1, so this reaches buildModel with the scope as args[1].
        return dispatch(arrayOf(this, scope), -1530869203, 1530869204, System.identityHashCode(this)) as LandingScreenViewModel
    }

    override fun context(): CoroutineContext =
        dispatch(arrayOf(this), -1844766833, 1844766835, System.identityHashCode(this)) as CoroutineContext
    override fun createScope(): CoroutineScope =
        dispatch(arrayOf(this), 1637915277, -1637915277, System.identityHashCode(this)) as CoroutineScope

    // The interface's default scope.
    private fun defaultScope(): CoroutineScope = super.createScope()

    /**
     * -1824604304 + 1824604307 = 3 selects newViewModel; this method is private and is reached
     * only through buildModel.
     */
    private fun landingScreenViewModel(scope: CoroutineScope): LandingScreenViewModel {
        return dispatch(arrayOf(this, scope), -1824604304, 1824604307, System.identityHashCode(this)) as LandingScreenViewModel
    }
}
