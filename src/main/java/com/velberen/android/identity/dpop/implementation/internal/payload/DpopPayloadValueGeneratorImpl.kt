package com.velberen.android.identity.dpop.implementation.internal.payload

import com.velberen.android.identity.crypto.implementation.jwk.getJwkFromAlgo
import com.velberen.android.identity.crypto.implementation.utils.HashUtils
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDate
import com.velberen.android.identity.dpop.sdk.AdditionalClaims
import com.velberen.android.identity.dpop.sdk.MessageIntegrityField
import org.json.JSONObject
import java.net.URI
import java.security.PublicKey
import java.util.Base64
import java.util.Date

/**
 * Generate Header value provider for DPoP
 * [url] request url, used for the htu claim
 * [accessToken] access token
 * [nonce] unique-id value, appended to each message integrity field before hashing
 * [httpMethod] http method (e.g., http get, http post etc)
 * [additionalClaims] map of additional DPoP claims
 * [isEncrypted] used to indicate whether or not to send dpop proof
 * [messageIntegrityFields] map of fields to include in message integrity
 */
internal class DpopPayloadValueGeneratorImpl(
    private val url: String,
    override val httpMethod: String,
    private val serverDate: ServerDate,
    override val nonce: String,
    override val isEncrypted: Boolean,
    override val accessToken: String?,
    private val messageIntegrityFields: Map<MessageIntegrityField, String>,
    private val additionalClaims: Map<AdditionalClaims, Any>
) : DpopPayloadValueGenerator {

    // the protocol (https), domains and context and context path
    override val httpUri: String
        get() {
            val uri = URI(url)
            return URI(uri.scheme, uri.authority, uri.path, null, null).toString()
        }

    // Message Integrity header fields
    override val headers: Map<String, String>
        get() {
            // Each field value is suffixed with the nonce before encoding, so identical values hash
            // differently per proof; "abc" with nonce "j1" encodes "abcj1" unpadded.
            val toHash = messageIntegrityFields.mapValues { entry ->
                (entry.value + nonce).base64Url()
            }

            // A field whose hash comes back null is dropped rather than failing the whole header
            // map.
            return toHash.mapNotNull {
                val hash = HashUtils().hashString(it.value)
                if (hash == null) {
                    null
                } else {
                    it.key.jsonKey to hash
                }
            }.toMap()
        }

    // additional claims in JWT
    override val claims: Map<String, Any>
        get() {
            return additionalClaims.map {
                // The public key claim is converted to a JSON object so it nests as a JWK instead
                // of a string; its value must be a PublicKey or the cast throws.
                it.key.jsonKey to if (it.key == AdditionalClaims.PublicKeyJwk) {
                    JSONObject(getJwkFromAlgo(it.value as PublicKey).toString())
                } else {
                    it.value
                }
            }.toMap()
        }

    override val issuedAt get() = getServerTime()

    private fun getServerTime() = serverDate.getDate().toSeconds()

    /**
     * Milliseconds to whole seconds by truncation, so 1700000000999 ms becomes 1700000000.
     */
    private fun Date.toSeconds() = time / 1000

    private fun String.base64Url(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(toByteArray())
}
