/*
 * Exposes Impl.resultChannelHolder as a no-argument provider, so the holder is fetched from Impl
 * each time invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ResultChannelHolder

class ChallengeIdGraphImplLambda7(private val impl: ChallengeIdGraph.Impl) : Function0<ResultChannelHolder> { 
	override	fun invoke(): ResultChannelHolder =
		impl.resultChannelHolder()
}
