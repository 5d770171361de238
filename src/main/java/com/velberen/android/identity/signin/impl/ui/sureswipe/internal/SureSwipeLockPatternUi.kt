package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * The V in Model-View-Intent (MVI)
 */
interface SureSwipeLockPatternUi {
    /**
     * Send the state to the ui
     */
    fun showState(
        maxPointCount: Int,
        attemptCount: Int,
        patternColor: Int,
        identityAnalytic: IdentityAnalytic
    )

    fun setInputEnabled(enabled: Boolean)
    fun onPatternComplete()
    fun onPatternStarted()
    fun onPatternCleared()
}
