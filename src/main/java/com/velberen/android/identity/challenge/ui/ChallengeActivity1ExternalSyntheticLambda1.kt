package com.velberen.android.identity.challenge.ui

import android.view.View

class ChallengeActivity1ExternalSyntheticLambda1(private val activity: ChallengeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is not forwarded; only the activity is needed.
        ChallengeActivity1.onRenderClick(this.activity)
    }
}
