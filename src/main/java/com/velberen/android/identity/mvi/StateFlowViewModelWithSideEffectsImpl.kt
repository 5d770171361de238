package com.velberen.android.identity.mvi

import com.velberen.android.identity.extensions.internal.coroutines.createSideEffectChannel
import com.velberen.android.identity.extensions.internal.coroutines.sideEffectFlow
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * implementation of [StateFlowViewModelWithSideEffects] that adds [sideEffects] [Channel] to [StateFlowViewModelImpl]
 */
abstract class StateFlowViewModelWithSideEffectsImpl<State : Any, Intention, SideEffect : Any>(
    scope: CoroutineScope,
    clazz: KClass<*>,
    logger: IdentityLogger,
    initialState: State,
) :
    StateFlowViewModelImpl<State, Intention>(scope, clazz, logger, initialState), StateFlowViewModelWithSideEffects<State, Intention, SideEffect> {
    /**
     * side effects([Channel]) that will be exposed to UI
     * */
    private val sideEffectChannel = createSideEffectChannel<SideEffect>(classLogger)

    /**
     * exposed [sideEffectChannel] as a [Flow]
     * */
    final override val sideEffects: Flow<SideEffect> = sideEffectChannel.sideEffectFlow(clazz)

    /**
     * trigger side effect
     * @param sideEffect data associated with the side effect
     * */
    fun emitSideEffect(sideEffect: SideEffect) {
        // trySend never suspends, so this can be called from code outside a coroutine. Its result
        // is ignored here: if the channel cannot take the element, because it is full or closed,
        // the side effect is dropped without an exception being raised, and the caller is not told
        // whether the UI will ever receive it.
        sideEffectChannel.trySend(sideEffect)
    }
}
