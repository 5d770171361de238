package com.velberen.android.appauth3.signals.internal.data.model

import com.velberen.android.identity.encryptor.Base64Jvm

/**
 * A compact JSON Web Signature (`header.payload.signature`), its header and payload decoded.
 */
internal class Jws(val header: String, val payload: String, val signature: String) {

    companion object {
        fun parse(jws: String): Jws {
            // split keeps empty parts, so "a..c" passes with an empty payload, while an extra dot
            // makes four parts and is refused.
            val parts = jws.split('.')
            require(parts.size == 3) { "not a compact JWS: ${parts.size} parts" }
            return Jws(decode(parts[0]), decode(parts[1]), parts[2])
        }

        private fun decode(part: String): String =
            String(Base64Jvm.decode(part, Base64Jvm.URL_SAFE or Base64Jvm.NO_WRAP), Charsets.UTF_8)
    }
}
