/*
 * Declares the contract for applying a list of login fix-ups and reporting a FixUpStatus.
 */
package com.velberen.android.identity.signin.impl.internal.fixup

import androidx.lifecycle.LifecycleObserver
import com.velberen.android.identity.signin.networking.internal.LoginFixUp

internal interface FixUpUseCase : LifecycleObserver {
    suspend fun applyFixUps(fixUps: List<LoginFixUp>): FixUpStatus
    fun clear()
}
