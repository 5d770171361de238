package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * An abstract delegate that receives the SureSwipe analytics.
 *
 * The base implementation does nothing with the analytic.
 */
abstract class SureSwipeAnalyticDelegate {
    /**
     * Overriders can call super freely, since it has no effect.
     */
    open fun onAnalytic(analytic:IdentityAnalytic){ return }
}
