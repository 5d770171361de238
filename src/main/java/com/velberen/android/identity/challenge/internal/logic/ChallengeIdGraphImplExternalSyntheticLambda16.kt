/*
 * Holds no state and gets a SimSwapCheckFailedIntent from the graph's dispatch method, passing it
 * an empty argument array.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent

class ChallengeIdGraphImplExternalSyntheticLambda16 : Function0<Any?> {
    /**
     * The result is cast, so any other return type from dispatch throws here.
     */
    override fun invoke(): Any? {
        // Resolved through the graph's keyed dispatch method
        return ChallengeIdGraph.Impl.dispatch(
            arrayOf<Any?>(), -948239873, 948239873, System.currentTimeMillis().toInt()
        ) as SimSwapCheckFailedIntent
    }
}
