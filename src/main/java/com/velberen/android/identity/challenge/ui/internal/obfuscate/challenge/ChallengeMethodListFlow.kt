/*
 * Exposes a flow of AvailableChallenges as a flow of ChallengeMethod lists by passing every
 * upstream value through a ChallengeListCollector wrapping the downstream collector.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeMethodListFlow (private val source: Flow<AvailableChallenges>) : Flow<List<ChallengeMethod>> {

    override suspend fun collect(collector: FlowCollector<List<ChallengeMethod>>) {
        // Nothing runs until collect; each call starts a fresh collection of source.
        return source.collect(ChallengeListCollector(collector))
    }
}
