package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow

/**
 * The errors of the on-demand SMS step, as the available-methods flow reads them: [clearErrors]
 * emits whether an on-demand error is standing (then gov-ID is offered as a fallback).
 */
internal interface OnDemandErrorRepo {
    /**
     * Emits true while an on-demand error is standing.
     */
    fun clearErrors(): Flow<Boolean>
}
