/*
 * Turns a flow of login states into a flow of their isLoginEnabled flags; each collect call
 * subscribes to the source again through a wrapping collector.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordLoginViewModelFlow(
    private val flow: Flow<PasswordLoginViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PasswordLoginViewModelCollector<PasswordLoginViewModel.State>(collector))
    }
}
