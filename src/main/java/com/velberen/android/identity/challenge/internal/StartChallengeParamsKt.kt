/*
 * Decides whether StartChallengeParams allow contactless: contactless params, when present, decide
 * by their enabled flag; otherwise any enabled ChallengeMethod.Contactless in methods gives true,
 * and an empty list gives false.
 */
@file:JvmName("StartChallengeParamsKt")

package com.velberen.android.identity.challenge.internal

import com.velberen.android.identity.challenge.ChallengeMethod

public fun StartChallengeParams.hasContactlessMethod(): Boolean {
    val contactlessParams = this.authenticatorParams?.contactlessParams
    if (contactlessParams != null) {
        return contactlessParams.enabled
    }

    val methods = this.methods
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
