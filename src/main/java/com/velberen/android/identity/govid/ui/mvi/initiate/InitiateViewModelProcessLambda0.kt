/*
 * Wraps a model, request index and enabled flag as a command callback that forwards all four
 * values to the enclosing process lambda.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.internal.data.model.commands.Command

class InitiateViewModelProcessLambda0(
    private val model: InitiateViewModel,
    private val requestIndex: Int,
    private val enabled: Boolean
) : (Command) -> Unit {
    override fun invoke(command: Command) {
        // The enclosing lambda's body is reached through its selector-based entry point
        `InitiateViewModel$process$1`.dispatch(
            arrayOf<Any?>(model, requestIndex, enabled, command),
            -445034490,
            445034491,
            requestIndex
        ) as Unit
    }
}
