/*
 * Declares a suspending deletion by profile id that reports an Int or a failure through Result.
 */
package com.velberen.android.identity.signin.impl.persistence

internal interface SignInDeleteProfileUseCase {
    suspend fun deleteProfile(profileId: String): Result<Int>
}
