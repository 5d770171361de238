package com.velberen.android.identity.signin.networking.internal.logout

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer

/**
 * Reads the logout answer (Serialization, LogoutRemote): a 2xx status is a logout, any other status
 * an error the remote reports.
 */
internal class LogoutResponseDeserializer(logger: IdentityLogger) : ResponseDeserializer<LogoutResult>({ complete ->
    val code = complete.response.code
    logger.classLogger(LogoutResponseDeserializer::class).verbose(code)
    if (code in 200..299) LogoutResult.Success else throw IllegalStateException(code.toString())
})
