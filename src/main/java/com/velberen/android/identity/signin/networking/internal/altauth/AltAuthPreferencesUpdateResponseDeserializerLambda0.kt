/*
 * Wraps a logger in a function object for the base deserializer, and each call forwards the logger
 * and response to decodeResult.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.SimpleResponse

class AltAuthPreferencesUpdateResponseDeserializerLambda0(private val logger: IdentityLogger) :
    Function1<SimpleResponse.Complete, AltAuthPreferencesUpdateResult> {

    override fun invoke(value: SimpleResponse.Complete) =
        AltAuthPreferencesUpdateResponseDeserializer.decodeResult(logger, value)

}
