/*
 * Defines a suspending revoke call that takes an LLA.RevokeAction and returns a
 * LongLivedAccessRevokeResult.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.signin.LongLivedAccessRevokeResult
import com.velberen.android.identity.signin.lla.LLA

internal interface LLARevokeUseCase {
    suspend fun revoke(action: LLA.RevokeAction): LongLivedAccessRevokeResult
}
