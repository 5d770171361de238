/*
 * Looks up, by string key, the challenge methods and the result channel for one transactional
 * sign-in.
 */
package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.challenge.ChallengeMethod
import kotlinx.coroutines.channels.Channel

internal interface TransactionalSignInRepo {
    fun getChallengeMethods(key: String): List<ChallengeMethod>
    fun getResultChannel(key: String): Channel<TransactionalSignInResult>
}
