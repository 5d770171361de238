package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.errorhandler.ErrorHandler
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds, per sign-in key, the challenge methods offered and the channel the sign-in's result goes
 * to; a key asked for before any method was offered for it is reported.
 */
internal class TransactionalSignInRepoImpl(
    private val errorHandler: ErrorHandler
) : TransactionalSignInRepo {

    private val challengeMethods = ConcurrentHashMap<String, List<ChallengeMethod>>()
    private val resultChannels = ConcurrentHashMap<String, Channel<TransactionalSignInResult>>()

    override fun getChallengeMethods(key: String): List<ChallengeMethod> =
        challengeMethods[key] ?: emptyList<ChallengeMethod>().also {
            errorHandler.report(TransactionalSignInRepoImpl::class.java.simpleName, key)
        }

    override fun getResultChannel(key: String): Channel<TransactionalSignInResult> =
        resultChannels.getOrPut(key) { Channel(Channel.UNLIMITED) }
}
