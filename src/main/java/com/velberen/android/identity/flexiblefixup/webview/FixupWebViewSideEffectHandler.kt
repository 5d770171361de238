/*
 * Turns each side effect from the fixup view model into one call on the web view activity, mostly
 * through static helpers on FixupWebViewBaseActivity.
 */
package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.flexiblefixup.FixUp

/** Applies the side effects emitted by the fixup view model to the web view activity. */
internal class FixupWebViewSideEffectHandler(
    private val activity: FixupWebViewBaseActivity,
    private val fixUp: FixUp
) {

    suspend fun handleEffect(effect: FixupBaseViewModel.SideEffect) {
        when (effect) {
            is FixupBaseViewModel.SideEffect.Finish -> {
                activity.finish()
            }
            is FixupBaseViewModel.SideEffect.SetupWebView -> {
                // The URL comes from the constructor's fixUp, not from the effect; only the params
                // change from one effect to the next.
                FixupWebViewBaseActivity.dispatchEvent(
                    activity,
                    effect.params,
                    fixUp.url
                )
            }
            is FixupBaseViewModel.SideEffect.JSBridgeProcessed -> {
                FixupWebViewBaseActivity.processResponse(activity, effect.response)
            }
            is FixupBaseViewModel.SideEffect.InvokeResultCallback -> {
                // Completion pairs the activity's current result with the effect's result.
                FixupWebViewBaseActivity.resultCallback(activity).complete(
                    FixupWebViewBaseActivity.currentResult(activity),
                    effect.result
                )
            }
        }
    }
}
