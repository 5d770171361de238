package com.velberen.android.appauth3.common.internal.crypto

import javax.crypto.spec.SecretKeySpec

/**
 * Interface to retrieve all necessary challenge keys
 */
internal interface ChallengeKeys {
    val challengeKeySource: suspend () -> SecretKeySpec
}
