/*
 * Reads contactless settings from a ChallengeSession, checking the contactless params in
 * authenticatorParams first and falling back to ChallengeMethod.Contactless entries in
 * requestedMethods.
 */
@file:JvmName("ChallengeSessionKt")

package com.velberen.android.identity.challenge.internal

import com.velberen.android.identity.challenge.ChallengeMethod

public fun ChallengeSession.findContactlessLabel(): String? {
    val paramsLabel = authenticatorParams?.contactlessParams?.label
    // A null or empty label falls through to the method list.
    if (!paramsLabel.isNullOrEmpty()) {
        return paramsLabel.toString()
    }

    // Contactless methods with a null label are skipped, and null is returned if none has a label.
    return requestedMethods.firstNotNullOfOrNull { method ->
        if (method is ChallengeMethod.Contactless) method.label else null
    }
}

public fun ChallengeSession.hasContactlessMethod(): Boolean {
    val params = this.authenticatorParams?.contactlessParams
    // Params that are present decide the result, even when they are disabled and an enabled
    // Contactless method is requested.
    if (params != null) {
        return params.enabled
    }

    val methods = this.requestedMethods
    if (methods.isEmpty()) {
        return false
    }

    for (method in methods) {
        if (method is ChallengeMethod.Contactless && method.isEnabled) {
            return true
        }
    }

    return false
}
