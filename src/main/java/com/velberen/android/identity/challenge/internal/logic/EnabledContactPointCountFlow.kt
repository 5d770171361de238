/*
 * Maps a flow of eligibility states to a flow of counts by wrapping the downstream collector in
 * the counting collector; nothing runs until collect is called.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactPointType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledContactPointCountFlow(
    private val flow: Flow<EligibilityRepo.State?>,
    private val baseSeed: ContactPointType?
) : Flow<Int> {
    
    public override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(EnabledContactPointCountCollector(collector, baseSeed))
    }
}
