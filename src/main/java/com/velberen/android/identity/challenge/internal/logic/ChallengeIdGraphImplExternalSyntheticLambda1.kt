/*
 * Adapts the challenge host provider into a one-argument function that uses the held Impl.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity

class ChallengeIdGraphImplExternalSyntheticLambda1(
    private val impl: ChallengeIdGraph.Impl,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Any argument that is not an AppCompatActivity, null included, fails this cast.
        return ChallengeIdGraph.Impl.provideChallengeHost(impl, obj as AppCompatActivity)
    }
}
