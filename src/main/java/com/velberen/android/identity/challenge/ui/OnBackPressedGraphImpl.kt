/*
 * Assembles back-press handling for the challenge screens: one handler list built on first
 * request, plus a factory that creates a manager for a given scope and activity. The list holds
 * number-check-failed, SIM-swap-check-failed and challenge handlers, each made from view models
 * that the provider lambdas supply only when the list is first built. Every manager from the
 * factory gets this graph's handler supplier, along with keyboard, back-stack and close callbacks;
 * any callback the caller left null is filled with a default that uses the activity.
 */
package com.velberen.android.identity.challenge.ui

import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.BackPressChallengeHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.BackPressHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.common.dismissKeyboardAction
import com.velberen.android.identity.extensions.internal.coroutines.createFunction
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * The view models are passed as providers, so none is created when the graph is constructed. The
 * two analytics handlers are passed on to the challenge handler as separate arguments.
 */
internal class OnBackPressedGraphImpl(
    scope: CoroutineScope,
    challengeViewModel: () -> ChallengeViewModel,
    numberCheckFailedViewModel: () -> NumberCheckFailedViewModel,
    simSwapCheckFailedViewModel: () -> SimSwapCheckFailedViewModel,
    challengeFlowViewModel: () -> ChallengeFlowViewModel,
    onRetry: suspend () -> Boolean,
    analyticsHandler: IdentityAnalyticsHandler,
    analyticsHaneler: IdentityAnalyticsHandler,
    logger: IdentityLogger,
    backStackCount: (() -> Int)? = null,
    close: (() -> Unit)? = null,
    dismissKeyboard: (() -> Unit)? = null,
) : OnBackPressedGraph {

    // The handler list is built once, on first use, by a lazily started coroutine.
    private val onBackPressedHandlers: suspend () -> List<OnBackPressedHandler> = createFunction(
        scope.async(start = CoroutineStart.LAZY) {
            // This block reads challengeHandler, which is declared below. That is fine only
            // because the lazy start keeps the block from running during construction; reading the
            // lazy delegate before its initializer has run would fail.
            listOf(
                BackPressHandler(numberCheckFailedViewModel()),
                SimSwapCheckFailedHandler(simSwapCheckFailedViewModel()),
                challengeHandler
            )
        }
    )


    /**
     * Built at most once, on first access. It asks its two view-model providers for instances at
     * that point.
     */
    private val challengeHandler: BackPressChallengeHandler by lazy {
        createHandlerFromScope(
            scope,
            challengeViewModel,
            onRetry,
            challengeFlowViewModel,
            analyticsHandler,
            analyticsHaneler
        )
    }

    /**
     * Each call makes a new manager, but every manager reads the same onBackPressedHandlers
     * supplier from this graph. The challengeViewModel provider is called again for every manager.
     */
    private val managerFactory: (scope: CoroutineScope, activity: AppCompatActivity) -> OnBackPressedManager =
        { scope, activity ->
            createChallengeManager(
                logger = logger,
                graph = this,
                dismissKeyboard = dismissKeyboard.orDefault(activity, logger),
                challengeViewModel = challengeViewModel,
                backStackCount = backStackCount.orDefault(activity),
                close = close.orDefault(activity),
                scope = scope,
                activity = activity
            )
        }


    override val onBackPressedManagerFactory: (scope: CoroutineScope, activity: AppCompatActivity) -> OnBackPressedManager
        get() = managerFactory

    companion object {
        /**
         * Calls the providers to get the view models the handler needs. analyticsHaneler is passed
         * to the handler's analyticsHandler1 parameter.
         */
        private fun createHandlerFromScope(
            scope: CoroutineScope,
            challengeViewModel: () -> ChallengeViewModel,
            onRetry: suspend () -> Boolean,
            challengeFlowViewModel: () -> ChallengeFlowViewModel,
            analyticsHandler: IdentityAnalyticsHandler,
            analyticsHaneler: IdentityAnalyticsHandler
        ): BackPressChallengeHandler {
            return BackPressChallengeHandler(
                scope = scope,
                challengeViewModel = challengeViewModel(),
                onRetry = onRetry,
                challengeFlowViewModel = challengeFlowViewModel(),
                analyticsHandler = analyticsHandler,
                analyticsHandler1 = analyticsHaneler
            )
        }

        /**
         * Takes the handler supplier from the graph instance, because the companion object has no
         * access to a particular graph's state.
         */
        private fun createChallengeManager(
            dismissKeyboard: () -> Unit,
            logger: IdentityLogger,
            graph: OnBackPressedGraphImpl,
            challengeViewModel: () -> ChallengeViewModel,
            backStackCount: () -> Int,
            close: () -> Unit,
            scope: CoroutineScope,
            activity: AppCompatActivity
        ): ChallengeOnBackPressedManager {
            return ChallengeOnBackPressedManager(
                scope = scope,
                dismissKeyboard = dismissKeyboard,
                onBackPressedHandlers = graph.onBackPressedHandlers,
                challengeViewModel = challengeViewModel(),
                logger = logger,
                backStackCount = backStackCount,
                close = close
            )
        }

        /**
         * On the JVM, the receivers () -> Int and () -> Unit both erase to Function0. Without
         * distinct JVM names, this overload and the next would have clashing signatures.
         */
        @JvmName("backStackCountOrDefault")
        private fun ((() -> Int)?).orDefault(activity: AppCompatActivity): () -> Int {
            // A caller-supplied counter wins. The default recounts the back stack on every call
            // instead of storing one value.
            return this ?: { countBackStack(activity) }
        }

        @JvmName("closeOrDefault")
        private fun ((() -> Unit)?).orDefault(activity: AppCompatActivity): () -> Unit {
            return this ?: { close(activity) }
        }

        /**
         * Unlike the two defaults above, this one is made once, right away, from the activity. Its
         * logger is labelled for ChallengeOnBackPressedManager.
         */
        private fun (() -> Unit)?.orDefault(activity: AppCompatActivity, logger: IdentityLogger): () -> Unit {
            return this ?: activity.dismissKeyboardAction(
                logger = logger.labelLogger<ChallengeOnBackPressedManager>()
            )
        }

        // Back stack size of the framework and support fragment managers together.
        private fun countBackStack(activity: AppCompatActivity): Int {
            // For example, 1 framework entry and 2 support entries give 3.
            return activity.fragmentManager.backStackEntryCount +
                activity.supportFragmentManager.backStackEntryCount
        }

        private fun close(activity: AppCompatActivity) {
            // The default close hands the back press to the activity's own handling.
            activity.onBackPressed()
        }
    }
}
