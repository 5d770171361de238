/*
 * Relays posted results through a shared flow that has no replay or buffer.
 */
package com.velberen.android.identity.signin.forgots.models

import com.velberen.android.identity.signin.forgots.ForgotsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ForgotsResultRepositoryImpl : ForgotsResultRepository {
    private val mutableResults = MutableSharedFlow<ForgotsResult>()
    override suspend fun postResult(result: ForgotsResult) {
        // This suspends until every current collector takes the result; with no collector it
        // returns at once and the result is lost.
        mutableResults.emit(result)
    }
    override val results: Flow<ForgotsResult> = mutableResults
}
