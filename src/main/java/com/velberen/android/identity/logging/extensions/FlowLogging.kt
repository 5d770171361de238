package com.velberen.android.identity.logging.extensions

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/** [flow], logging each value it emits. */
fun <T> logFlowDefault(flow: Flow<T>, logger: ClassLogger): Flow<T> =
    flow.onEach { logger.verbose("emitted %s", it) }

/** [flow] of states, logging each state it moves to. */
fun <T> logStateFlow(flow: Flow<T>, logger: ClassLogger): Flow<T> =
    flow.onEach { logger.verbose("state %s", it) }

/** [flow], collected upstream in a coroutine named [tag]. */
fun <T> tagged(flow: Flow<T>, tag: String): Flow<T> = flow.flowOn(CoroutineName(tag))
