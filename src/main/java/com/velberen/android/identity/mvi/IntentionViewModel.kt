/*
 * Abstract, deprecated view model that passes VS for both of CommonIntentionViewModel's state type
 * parameters and also exposes StateFlowViewModelWithSideEffects. Its private constructor takes a
 * ready ClassLogger, and the public one builds it.
 */
package com.velberen.android.identity.mvi

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes multiple intentions, and turns them into streams.
 *
 * Intentions are directly mapped to state.
 */
@Deprecated("")
public abstract class IntentionViewModel<I, VS, SE> private constructor(
    initialState: VS,
    scope: CoroutineScope,
    classLogger: ClassLogger,
) : CommonIntentionViewModel<I, VS, VS, SE>(initialState, scope, classLogger),
    StateFlowViewModelWithSideEffects<VS, I, SE> {

    /**
     * The only public way in: derives the ClassLogger from logger and kClass, then delegates, so
     * subclasses cannot pass a ClassLogger directly.
     */
    public constructor(
        initialState: VS,
        scope: CoroutineScope,
        logger: IdentityLogger,
        kClass: KClass<*>,
    ) : this(initialState, scope, logger.classLogger(kClass))
}
