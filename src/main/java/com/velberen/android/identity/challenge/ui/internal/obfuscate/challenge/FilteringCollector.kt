/*
 * Gives each emitted value to ChallengeFragmentHelper.dispatch and passes it to the wrapped step
 * collector only when dispatch returns true.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentHelper
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T>(private val collector: FlowCollector<ChallengeHost.ChallengeStep>) :
    FlowCollector<T> {

    // Forwards only the steps that ChallengeFragmentHelper accepts.
    override suspend fun emit(value: T) {
        // Callers must emit only ChallengeStep values, because this cast throws ClassCastException
        // for any other type.
        if (ChallengeFragmentHelper.dispatch(
          value as ChallengeHost.ChallengeStep
        )) {
            // Rejected values are dropped silently, with nothing emitted in their place.
            collector.emit(value)
        }
    }
}
