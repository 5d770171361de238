package com.velberen.android.identity.fixup.autolinking.internal.encryptor

interface AutolinkingEncryptor {
    /**
     * Suspending, so implementations can wait on asynchronous work before returning the string.
     */
    suspend fun encrypt(value: String): String
}
