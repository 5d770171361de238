package com.velberen.android.identity.crypto.implementation.ecdh

import com.velberen.android.identity.crypto.implementation.internal.ellipticCurve.EllipticCurveJwkForJwe
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import java.nio.charset.StandardCharsets
import java.security.interfaces.ECPublicKey
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The JWE's content encryption (AES-GCM) with the key agreed by ECDH-ES: the protected header
 * (the client's ephemeral key, curve and the server key's id) is the additional authenticated
 * data, as RFC 7516 5.1 asks. [encrypt] answers the nonce, the cipher text and the tag, in that order.
 */
internal class EcdhEncryption(
    private val clientPublicKey: ECPublicKey,
    private val curve: String,
    private val kid: String?,
    private val transformation: String,
    private val tagLength: Int,
    private val nonce: ByteArray,
) {
    fun encrypt(key: ByteArray, plaintext: ByteArray): ByteArray {
        // The header must serialize to the same bytes as the JWE's first part, or the receiver's
        // tag check fails.
        val header = EllipticCurveJwkForJwe(clientPublicKey, curve, KeyAlgorithmType.EC, kid).serialize()
        // RFC 7516 makes the AAD the ASCII bytes of the base64url header, without padding.
        val aad = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(header.toByteArray(StandardCharsets.UTF_8))
            .toByteArray(StandardCharsets.US_ASCII)
        val cipher = Cipher.getInstance(transformation)
        // GCMParameterSpec takes the tag length in bits: a tagLength of 16 bytes gives 128.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, KeyAlgorithmType.AES.value), GCMParameterSpec(tagLength * 8, nonce))
        cipher.updateAAD(aad)
        // doFinal answers the cipher text followed by the tag. With a 12-byte nonce, a 5-byte
        // plaintext and a 16-byte tag, the result is 33 bytes.
        return nonce + cipher.doFinal(plaintext)
    }
}
