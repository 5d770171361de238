/*
 * Supplies a NonceRepo on each call by handing the held graph to
 * ChallengeIdGraph.Impl.createNonceRepo.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.contactless.common.NonceRepo

class ChallengeIdGraphImplLambda33(private val impl: ChallengeIdGraph.Impl) : () -> NonceRepo {
    override fun invoke(): NonceRepo =
        ChallengeIdGraph.Impl.createNonceRepo(impl)
}
