/*
 * Turns a session stream into a boolean stream: each collect call collects upstream anew through a
 * PasswordLoginViewModelSessionCollector that maps every session to a boolean.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordLoginViewModelAuthenticatedFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        PasswordLoginViewModelSessionCollector(collector)
    )
}
