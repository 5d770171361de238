package com.velberen.android.identity.signin.networking.internal.accounts

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer

/**
 * Reads the user profile answer (Serialization, UserProfileRemote): a 2xx answer's body through the
 * success adapter; any other status is a failure, logged with its code.
 */
internal class UserProfileResponseDeserializer(
    logger: IdentityLogger,
    adapter: UserProfileSuccessResponseJsonAdapter,
) : ResponseDeserializer<UserProfileResult>({ complete ->
    val response = complete.response
    if (complete.isSuccessful) {
        // The adapter's result must be a Success; anything else fails the cast with a
        // ClassCastException.
        adapter.fromJson(response.body) as UserProfileResult.Success
    } else {
        // Only failures are logged, unlike the profile picture answer, which logs every code.
        logger.classLogger(UserProfileResponseDeserializer::class).verbose(response.code)
        UserProfileResult.Failure
    }
})
