/*
 * Turns a public key into a JSON Web Key object by passing it through dispatch, which picks a
 * builder by the key's runtime type: EC keys give EllipticCurveJwk.publicJwk, RSA keys give
 * RsaJwk.fields, and any other key type gives null.
 */
package com.velberen.android.identity.crypto.implementation.jwk

import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey

import org.json.JSONObject

/**
 * Only args is read; selector, complement and timestamp do not affect the result.
 */
fun dispatch(args: Array<out Any?>, selector: Int, complement: Int, timestamp: Int): Any? {
    return jwkFor(args)
}

private fun jwkFor(args: Array<out Any?>): Any? {
    // A non-PublicKey first element throws ClassCastException here.
    val key = args[0] as PublicKey
    return when (key) {
        is ECPublicKey -> {
            val eCJwk = EllipticCurveJwk(key)
            eCJwk.publicJwk
        }
        is RSAPublicKey -> {
            val rsaJwk = RsaJwk(key)
            rsaJwk.fields
        }
        else -> null
    }
}

fun getJwkFromAlgo(key: PublicKey): JSONObject? {

    val args = arrayOf(key)

    // Truncating the clock to Int only fills the timestamp argument, which dispatch ignores.
    val n = System.currentTimeMillis().toInt()

    return dispatch(args, -1035031212, 1035031212, n) as JSONObject?
}
