/*
 * Wraps a flow of challenge steps so that each collection runs the source through a
 * FilteringCollector, which drops steps that ChallengeFragmentHelper rejects.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<ChallengeHost.ChallengeStep>) : Flow<ChallengeHost.ChallengeStep> {

    override suspend fun collect(collector: FlowCollector<ChallengeHost.ChallengeStep>) {
        // A new filter is built on every collect call, and upstream steps pass through it in
        // order.
        flow.collect(FilteringCollector(collector))
    }

}
