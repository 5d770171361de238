/*
 * Supplies a SimSwapCheckFailedFragment by passing the held graph, two fixed integer keys and the
 * current time truncated to Int to ChallengeIdGraph.Impl.dispatch; a null or other-typed result
 * makes the cast throw.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment

class ChallengeIdGraphImplLambda35(private val impl: ChallengeIdGraph.Impl) : () -> SimSwapCheckFailedFragment {
    // resolved through the graph's keyed dispatcher
    override fun invoke(): SimSwapCheckFailedFragment =
        ChallengeIdGraph.Impl.dispatch(arrayOf<Any?>(impl), -2131702628, 2131702661, System.currentTimeMillis().toInt()) as SimSwapCheckFailedFragment
}
