package com.velberen.android.identity.mvi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Model and View Intent behavior.
 */
public interface MviViewModel<I, VS, SE> {

    /**
     * The current state.
     */
    public val states: StateFlow<VS>

    /**
     * Any side effects.
     */
    public val sideEffects: Flow<SE>

    /**
     * Take an intention, and transform it into state.
     */
    public fun dispatch(intention: I)

    @Deprecated("")
    public interface Factory<I, VS, SE> {

        public fun getScope(): CoroutineScope

        public fun create(scope: CoroutineScope): MviViewModel<I, VS, SE>
    }

    @Deprecated("")
    public interface DispatcherFactory<I, VS, SE> : Factory<I, VS, SE> {
        public fun getContext(): CoroutineContext

        public override fun getScope(): CoroutineScope {
            // A fresh job on the factory's context
            return CoroutineScope(getContext() + Job())
        }
    }
}
