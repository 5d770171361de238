/*
 * Emits true downstream for each Session.Authenticated and false for any other session, one
 * boolean per emission, with repeated values kept.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.FlowCollector

class PasswordLoginViewModelSessionCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Session> {
    override suspend fun emit(value: Session) = downstream.emit(value is Session.Authenticated)
}
