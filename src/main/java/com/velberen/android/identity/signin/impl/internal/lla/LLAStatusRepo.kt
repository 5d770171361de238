/*
 * Keeps the current LLA status in a shared flow that replays one value. At construction it fetches
 * a status name in the given scope and emits the matching enum entry; updateStatus can later emit
 * newer values.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.signin.lla.LLA
import com.velberen.android.identity.signin.lla.LLAInformationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class LLAStatusRepo(
    private val scope: CoroutineScope,
    llaInformationManager: LLAInformationManager,
): CoroutineScope by scope {
    /**
     * With one slot and DROP_OLDEST, emit never suspends and new collectors receive only the
     * latest status.
     */
    private val statusFlow = MutableSharedFlow<LLA.Status>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val flowView = statusFlow.asSharedFlow()

    fun getFlow() : Flow<LLA.Status> = flowView

    suspend fun updateStatus(status: LLA.Status) = statusFlow.emit(status)

    init {
        // Unknown or missing status names fall back to NotEnrolled
        launch {
            val statusName = llaInformationManager.fetchInfo()
            // Matching is exact and case-sensitive against enum entry names.
            LLA.Status.entries.firstOrNull{
                it.name == statusName
            }.also {
                if(it != null) {
                    statusFlow.emit(it)
                }
                else {
                    statusFlow.emit(LLA.Status.NotEnrolled)
                }
            }
        }
    }

}
