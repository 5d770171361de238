package com.velberen.android.identity.dpop.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.events.Event

/**
 * The events the DPoP key generation, JWK/JWS building, signing and server-date code report to
 * the key-pair event handler: one object per step, its success and failure events. Their names and
 * attribute keys are hidden with the SDK's other strings (their table is not in the source), so
 * building an event stops at that hidden name, as the other hidden names of the program do.
 */
object DpopEvents {

    /**
     * Every event in this object is built here, so none of the flags, causes or times passed in
     * reaches the event.
     */
    private fun hiddenEvent(): Event =
        hiddenString("DPoP event names are hidden")

    /** A key-generation step: its success and failure events carry the generator's flags. */
    open class KeyGeneration internal constructor() {
        // The flags say whether the generator used no StrongBox and whether it required user
        // authentication.
        fun buildEvent(isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event = hiddenEvent()

        fun buildErrorEvent(cause: Throwable, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            hiddenEvent()

        // These only forward: eventFromFlags goes to buildEvent, and eventFromExceptionFlags to
        // buildErrorEvent.
        fun eventFromFlags(isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            buildEvent(isNotStrongBoxBacked, isUserAuthRequired)

        fun eventFromException(cause: Throwable): Event = hiddenEvent()

        fun eventFromExceptionFlags(cause: Throwable, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            buildErrorEvent(cause, isNotStrongBoxBacked, isUserAuthRequired)
    }

    object KeyGenerationWithEc : KeyGeneration()

    object KeyGenerationWithEcNoBox : KeyGeneration()

    object KeyGenerationEcNoBoxWithAttest : KeyGeneration()

    object KeyGenerationWithRsa : KeyGeneration()

    /**
     * This is an overload with an extra provider argument, not an override, so the inherited
     * two-flag buildEvent can still be called.
     */
    object KeyGenerationWithoutKeyStore : KeyGeneration() {
        fun buildEvent(provider: String, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            hiddenEvent()
    }

    /** Building the public JWK for the proof header. */
    open class HeaderGeneration internal constructor() {
        /**
         * A getter, so each read builds the event anew instead of when the object loads.
         */
        val event: Event get() = hiddenEvent()

        fun wrapException(cause: Throwable): Event = hiddenEvent()
    }

    object HeaderGenerationWithEc : HeaderGeneration()

    object HeaderGenerationWithRsa : HeaderGeneration()

    object ProofGeneration {
        fun success(): Event = hiddenEvent()

        fun failure(cause: Throwable): Event = hiddenEvent()
    }

    object GenerateJwsTimeout {
        fun create(): Event = hiddenEvent()
    }

    object GenerateJwsRetry {
        fun create(): Event = hiddenEvent()
    }

    /** Signing the JWT: a timed event, and its timeout and failure events. */
    open class Signing internal constructor() {
        fun buildEvent(): Event = hiddenEvent()

        fun buildTimeoutEvent(cause: Throwable): Event = hiddenEvent()

        fun buildErrorEvent(cause: Throwable): Event = hiddenEvent()
    }

    object JwtSigning : Signing()

    object JwtSigningWithRsa : Signing()

    /**
     * These four steps are named after the Signature calls getInstance, initSign, update and sign,
     * each with its own timeout and failure events.
     */
    object SignatureGetInstance : Signing()

    object SignatureInitSign : Signing()

    object SignatureUpdateData : Signing()

    object SignatureSign : Signing()

    /** The proof's issued-at time: from the last server date shifted by the elapsed ticks, or the device clock. */
    object GeneratingTimestamp {
        fun create(clientBootTime: Long?, now: Long, elapsed: Long?, timestamp: Long): Event = hiddenEvent()
    }
}
