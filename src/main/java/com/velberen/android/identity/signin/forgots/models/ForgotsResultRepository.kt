/*
 * Contract for passing forgot-flow results from a poster to collectors of the results flow.
 */
package com.velberen.android.identity.signin.forgots.models

import com.velberen.android.identity.signin.forgots.ForgotsResult
import kotlinx.coroutines.flow.Flow

internal interface ForgotsResultRepository {
    suspend fun postResult(result: ForgotsResult)
    val results: Flow<ForgotsResult>
}
