/*
 * Adapts a ChallengeIdGraph.Impl into a no-argument function returning a CodeSentDataSource,
 * usable wherever such a provider is expected.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource

class ChallengeIdGraphImplLambda20(
    private val impl: ChallengeIdGraph.Impl
) : Function0<CodeSentDataSource> {
    override fun invoke(): CodeSentDataSource =
        ChallengeIdGraph.Impl.codeSentDataSource(impl)
}
