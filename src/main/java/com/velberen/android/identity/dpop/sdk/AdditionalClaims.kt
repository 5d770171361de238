package com.velberen.android.identity.dpop.sdk

/** Claims added to a proof beside the request's own. */
enum class AdditionalClaims { PublicKeyJwk, PrivateKeyJti }
