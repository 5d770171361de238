package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult

/**
 * Callback that passes a challenge result on to the eligibility job.
 *
 * @property starter The starter that launched the challenge.
 * @property challengeId The id of the challenge.
 */
internal class ShowUiWhenEligibilityIsReadyLambda(
  private val starter: ChallengeStarter,
  private val challengeId: String
) : Function2<ChallengeResult?, Boolean?, Unit> {

  /**
   * Hands the starter, the challenge id and the result to the job.
   *
   * @param p1 The challenge result.
   * @param p2 Accepted but not used.
   */
  override fun invoke(p1: ChallengeResult?, p2: Boolean?): Unit {
      val params = arrayOfNulls<Any>(3)
      params[0] = starter
      params[1] = challengeId
      params[2] = p1
      return ShowUiWhenEligibilityIsReadyJob.handleResult(
        params, -2072511460, 2072511460, System.currentTimeMillis().toInt()) as Unit
  }
}
