package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ChallengeResult

/** The analytic tracked when a challenge ends with [result]: the result's kind on the challenge-result page. */
internal fun analyticsEventFor(result: ChallengeResult): IdentityAnalytic =
    IdentityAnalytic.Action(result.javaClass.simpleName, AnalyticConstants.ChallengeResultTag.Page.getCallbackStubPage().getPage())
