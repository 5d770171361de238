/*
 * Pairs an activity and a FixUp into a function that takes an OnBackPressedCallback and passes all
 * three to FixupWebViewBaseActivity.initializeFixupStateBackCallback.
 */
package com.velberen.android.identity.flexiblefixup.webview

import androidx.activity.OnBackPressedCallback
import com.velberen.android.identity.flexiblefixup.FixUp

class FixupWebViewBaseActivityExternalSyntheticLambda4(private val activity: FixupWebViewBaseActivity, private val fixUp: FixUp) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback): Unit {
        return FixupWebViewBaseActivity.initializeFixupStateBackCallback(activity, fixUp, callback)
    }
}
