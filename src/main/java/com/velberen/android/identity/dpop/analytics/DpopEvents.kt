package com.velberen.android.identity.dpop.analytics

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.mutableEventOf

/**
 * The events the DPoP key generation, JWK/JWS building, signing and server-date code report to
 * the key-pair event handler: one object per step, its success and failure events.
 */
object DpopEvents {

    private fun event(name: String, vararg attributes: Pair<String, Event.Attribute>): Event =
        mutableEventOf(name).apply { attributes.forEach { (key, value) -> setAttribute(key, value) } }

    private fun flag(value: Boolean): Event.Attribute = Event.Attribute.StringAttribute(value.toString())

    private fun flags(isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean) = arrayOf(
        "isNotStrongBoxBacked" to flag(isNotStrongBoxBacked),
        "isUserAuthRequired" to flag(isUserAuthRequired),
    )

    private fun error(name: String, cause: Throwable, vararg attributes: Pair<String, Event.Attribute>): Event =
        event(name, "exception" to Event.Attribute.Exception(cause), *attributes)

    /** A key-generation step: its success and failure events carry the generator's flags. */
    open class KeyGeneration internal constructor(private val name: String) {
        fun buildEvent(isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            event(name, *flags(isNotStrongBoxBacked, isUserAuthRequired))

        fun buildErrorEvent(cause: Throwable, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            error(name, cause, *flags(isNotStrongBoxBacked, isUserAuthRequired))

        fun eventFromFlags(isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            buildEvent(isNotStrongBoxBacked, isUserAuthRequired)

        fun eventFromException(cause: Throwable): Event = error(name, cause)

        fun eventFromExceptionFlags(cause: Throwable, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            buildErrorEvent(cause, isNotStrongBoxBacked, isUserAuthRequired)
    }

    object KeyGenerationWithEc : KeyGeneration("DpopKeyGenerationWithEc")

    object KeyGenerationWithEcNoBox : KeyGeneration("DpopKeyGenerationWithEcNoBox")

    object KeyGenerationEcNoBoxWithAttest : KeyGeneration("DpopKeyGenerationEcNoBoxWithAttest")

    object KeyGenerationWithRsa : KeyGeneration("DpopKeyGenerationWithRsa")

    object KeyGenerationWithoutKeyStore : KeyGeneration("DpopKeyGenerationWithoutKeyStore") {
        fun buildEvent(provider: String, isNotStrongBoxBacked: Boolean, isUserAuthRequired: Boolean): Event =
            event(
                "DpopKeyGenerationWithoutKeyStore",
                "provider" to Event.Attribute.StringAttribute(provider),
                *flags(isNotStrongBoxBacked, isUserAuthRequired),
            )
    }

    /** Building the public JWK for the proof header. */
    open class HeaderGeneration internal constructor(private val name: String) {
        val event: Event get() = event(name)

        fun wrapException(cause: Throwable): Event = error(name, cause)
    }

    object HeaderGenerationWithEc : HeaderGeneration("DpopHeaderGenerationWithEc")

    object HeaderGenerationWithRsa : HeaderGeneration("DpopHeaderGenerationWithRsa")

    object ProofGeneration {
        fun success(): Event = event("DpopProofGeneration")

        fun failure(cause: Throwable): Event = error("DpopProofGeneration", cause)
    }

    object GenerateJwsTimeout {
        fun create(): Event = event("DpopGenerateJwsTimeout")
    }

    object GenerateJwsRetry {
        fun create(): Event = event("DpopGenerateJwsRetry")
    }

    /** Signing the JWT: a timed event, and its timeout and failure events. */
    open class Signing internal constructor(private val name: String) {
        fun buildEvent(): Event = event(name)

        fun buildTimeoutEvent(cause: Throwable): Event = error("${name}Timeout", cause)

        fun buildErrorEvent(cause: Throwable): Event = error(name, cause)
    }

    object JwtSigning : Signing("DpopJwtSigning")

    object JwtSigningWithRsa : Signing("DpopJwtSigningWithRsa")

    object SignatureGetInstance : Signing("DpopSignatureGetInstance")

    object SignatureInitSign : Signing("DpopSignatureInitSign")

    object SignatureUpdateData : Signing("DpopSignatureUpdateData")

    object SignatureSign : Signing("DpopSignatureSign")

    /** The proof's issued-at time: from the last server date shifted by the elapsed ticks, or the device clock. */
    object GeneratingTimestamp {
        fun create(clientBootTime: Long?, now: Long, elapsed: Long?, timestamp: Long): Event =
            event(
                "DpopGeneratingTimestamp",
                *listOfNotNull(
                    clientBootTime?.let { "clientBootTime" to Event.Attribute.Metric(it) },
                    "now" to Event.Attribute.Metric(now),
                    elapsed?.let { "elapsed" to Event.Attribute.Metric(it) },
                    "timestamp" to Event.Attribute.Metric(timestamp),
                ).toTypedArray(),
            )
    }
}
