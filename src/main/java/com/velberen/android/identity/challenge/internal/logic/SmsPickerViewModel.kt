/*
 * Exposes a one-shot SMS picker event: construction queues a single Unit in a conflated channel,
 * which reaches a collector of the exposed flow with a verbose log. A factory builds the model's
 * scope from the session repository's coroutine context.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

internal class SmsPickerViewModel(
    private val scope: CoroutineScope, logger: IdentityLogger
) :
    CoroutineScope {

    private val classLogger = logger.classLogger<SmsPickerViewModel>()
    /**
     * Conflated holds at most one pending Unit, so the init send succeeds and repeated sends
     * collapse into one.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)

    @Suppress("Unused")
    val getEventFlow: Flow<Unit> = events.receiveAsFlow().onEach { classLogger.verbose("SMS picker event") }

    init {
        events.trySend(Unit)
    }

    /**
     * Delegates to the injected scope, so coroutines launched on this model share that scope's
     * lifetime.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    class Factory(
        private val graph: ChallengeIdGraph,
    ) :
        CoroutineViewModelProvider.Factory {

        override fun create(): CoroutineScope =
            CoroutineScope(graph.sessionRepo.coroutineContext)

        /**
         * Unchecked cast, so callers must request SmsPickerViewModel.
         */
        override fun <T : Any> create(scope: CoroutineScope): T {
            return SmsPickerViewModel(scope, graph.logger) as T
        }

    }

    companion object {
        fun createViewModel(fragment: Fragment, graph: ChallengeIdGraph): SmsPickerViewModel {
            val model =
                CoroutineViewModelProvider(fragment, Factory(graph)).get<SmsPickerViewModel>()
            return model
        }
    }

}
