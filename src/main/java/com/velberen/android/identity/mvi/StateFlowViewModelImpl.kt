/*
 * Runs a Model-View-Intent loop on coroutines: dispatch queues each intention in a channel, and an
 * actor in scope folds it through the subclass's reduce, starting from initialState, into the
 * states StateFlow, with logging attached at construction.
 */
package com.velberen.android.identity.mvi

import com.velberen.android.identity.extensions.internal.coroutines.createSideEffectChannel
import com.velberen.android.identity.extensions.internal.coroutines.stateFlowActor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.internal.attachLogging
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/**
 * Coroutines implementation of a "Model-View-Intent" view model.
 *
 * This generates [State] from [Intention].
 */
public abstract class StateFlowViewModelImpl<State, Intention>(
    public val scope: CoroutineScope,
    private val kClass: KClass<*>,
    private val logger: IdentityLogger,
    private val initialState: State,
) : StateFlowViewModel<State, Intention> {

    /**
     * Declared first because the init block and the channel below both read it, and property
     * initializers run in declaration order.
     */
    public val classLogger: ClassLogger = logger.classLogger(kClass)

    init {
        this.attachLogging(scope, classLogger)
    }

    private val intentions: Channel<Intention> = createSideEffectChannel(classLogger)

    /**
     * Must follow intentions, since initializers run top to bottom and this reads the channel.
     */
    final override val states: StateFlow<State> =
        intentions.stateFlowActor(scope, classLogger, initialState, ::reduce)

    final override fun dispatch(intention: Intention) {
        // trySend never suspends, so dispatch can be called from non-coroutine code.
        intentions.trySend(intention)
    }

    /**
     * Takes an intention and turns it into a state mutation.
     */
    public abstract fun reduce(state: State, intention: Intention): State
}
