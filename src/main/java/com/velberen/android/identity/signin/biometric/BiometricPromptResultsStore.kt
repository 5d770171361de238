/*
 * Keeps one result wrapper per request key, so code sending and code collecting with the same key
 * share one channel.
 */
package com.velberen.android.identity.signin.biometric

import java.util.concurrent.ConcurrentHashMap

internal class BiometricPromptResultsStore {
    private val wrappers = ConcurrentHashMap<String, BiometricPromptResultFlowWrapper>()

    fun getOrCreateWrapper(key: String): BiometricPromptResultFlowWrapper {
        var wrapper = wrappers[key]
        if (wrapper == null) {
            wrapper = BiometricPromptResultFlowWrapper()
            // putIfAbsent settles a race between threads: when another thread inserted first, its
            // wrapper is used, so both callers get the same one.
            val existing = wrappers.putIfAbsent(key, wrapper)
            if (existing != null) {
                wrapper = existing
            }
        }
        return wrapper
    }
}
