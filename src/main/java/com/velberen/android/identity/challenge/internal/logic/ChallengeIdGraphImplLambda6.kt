/*
 * Supplies Impl.remoteAction's RemoteActionFactory as a no-argument function, calling it once per
 * invoke.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda6(private val impl: ChallengeIdGraph.Impl) :
  Function0<RemoteActionFactory> {
  override fun invoke(): RemoteActionFactory = impl.remoteAction()
}
