/*
 * Adapts a collector of booleans to receive login screen states, forwarding only each state's
 * isLoginEnabled flag, one value per state.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import kotlinx.coroutines.flow.FlowCollector

internal class PasswordLoginViewModelCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PasswordLoginViewModel.State> {
    override suspend fun emit(value: PasswordLoginViewModel.State) {
        collector.emit(value.isLoginEnabled)
    }
}
