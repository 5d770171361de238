package com.velberen.android.identity.networking.identitybuilder.data

/** The error an identity-builder call answers with: the server's error code, the HTTP status and its message. */
data class IdentityBuilderErrorInformation(val code: Int?, val statusCode: Int, val message: String?)
