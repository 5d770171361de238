/*
 * Defines a suspending enrollment call that returns a LongLivedAccessEnrollmentResult.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.signin.LongLivedAccessEnrollmentResult

internal interface LLAEnrollmentUseCase {
    suspend fun enroll(): LongLivedAccessEnrollmentResult
}
