/*
 * Accepts values from any flow and discards each one unused.
 */
package com.velberen.credittracker.shared.util.modelstore

import kotlinx.coroutines.flow.FlowCollector

internal object StateModelStoreCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { }
}
