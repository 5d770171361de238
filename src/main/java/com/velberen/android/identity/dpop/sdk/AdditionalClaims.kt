package com.velberen.android.identity.dpop.sdk

/** Claims added to a proof beside the request's own, each under its [jsonKey]. */
enum class AdditionalClaims(val jsonKey: String) { PublicKeyJwk("jwk"), PrivateKeyJti("jti") }
