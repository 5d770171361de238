package com.velberen.android.identity.crypto.implementation.internal.ellipticCurve

import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import org.json.JSONObject
import java.math.BigInteger
import java.security.interfaces.ECPublicKey
import java.util.Base64

/**
 * The JWE's protected header for ECDH-ES with A256GCM (RFC 7518 4.6): the client's ephemeral
 * public key as a JWK (its curve and affine coordinates) and the id of the server key it is for.
 */
internal class EllipticCurveJwkForJwe(
    private val publicKey: ECPublicKey,
    private val curve: String,
    private val keyType: KeyAlgorithmType,
    private val kid: String?,
) {
    fun serialize(): String {
        // This is the byte length of one coordinate, rounded up. P-256 gives 32; P-521 gives (521
        // + 7) / 8 = 66.
        val size = (publicKey.params.curve.field.fieldSize + 7) / 8
        val epk = JSONObject()
            .put("kty", keyType.value)
            .put("crv", curve)
            .put("x", coordinate(publicKey.w.affineX, size))
            .put("y", coordinate(publicKey.w.affineY, size))
        val header = JSONObject().put("alg", "ECDH-ES").put("enc", "A256GCM")
        // A null kid leaves the member out instead of writing a JSON null.
        if (kid != null) header.put("kid", kid)
        return header.put("epk", epk).toString()
    }

    // A coordinate as its unsigned big-endian bytes, left-padded to the field size, base64url.
    private fun coordinate(value: BigInteger, size: Int): String {
        // toByteArray is signed, so a coordinate with its top bit set gains a leading zero byte
        // (33 bytes on P-256). Only the last size bytes are kept.
        val bytes = value.toByteArray().let { if (it.size > size) it.copyOfRange(it.size - size, it.size) else it }
        // Short values are zero-padded on the left, so x and y are always exactly size bytes long.
        val padded = ByteArray(size - bytes.size) + bytes
        return Base64.getUrlEncoder().withoutPadding().encodeToString(padded)
    }
}
