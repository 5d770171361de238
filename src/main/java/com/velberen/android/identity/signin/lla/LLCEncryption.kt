package com.velberen.android.identity.signin.lla

/**
 * Responsible for encrypting loginId information
 * **/
internal interface LLCEncryption {
    /**
     * Failure comes back inside the Result rather than as a thrown exception.
     */
    fun encrypt(value: String): Result<String>
}
