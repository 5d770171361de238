package com.velberen.android.identity.crypto.implementation.keystore

/**
 * Key algorithms, by the name the Java security providers know them under.
 */
enum class KeyAlgorithmType(val value: String) {
    EC("EC"),
    RSA("RSA"),
    /**
     * The values also serve as the JWK kty (EC) and as the SecretKeySpec algorithm (AES).
     */
    AES("AES"),
}
