package com.velberen.android.identity.signin.networking.internal.accounts

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer

/**
 * Reads the profile picture answer (Serialization, UserProfileRemote): a 2xx answer carries the
 * picture as its body; any other status is an error the remote logs.
 */
internal class ProfilePictureResponseDeserializer(logger: IdentityLogger) : ResponseDeserializer<ProfilePictureResult>({ complete ->
    val response = complete.response
    logger.classLogger(ProfilePictureResponseDeserializer::class).verbose(response.code)
    if (response.code in 200..299) ProfilePictureResult.Success(response.body) else throw IllegalStateException(response.code.toString())
})
