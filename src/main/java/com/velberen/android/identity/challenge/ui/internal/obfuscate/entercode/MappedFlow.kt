package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<Boolean> that collects the upstream flow through a [CodeSentCollector].
 */
class MappedFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(CodeSentCollector(collector))
}

}
