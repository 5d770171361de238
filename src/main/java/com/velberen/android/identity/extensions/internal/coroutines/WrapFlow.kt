package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * [flow] for one collector at a time (a second concurrent collector fails); once the collector
 * stops, another may collect it.
 */
internal fun <T> wrapFlow(flow: Flow<T>): Flow<T> =
    SingleCollectFlow(flow, true, "Flow is already being collected").flow
