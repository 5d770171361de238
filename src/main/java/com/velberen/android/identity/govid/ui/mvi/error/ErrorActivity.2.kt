package com.velberen.android.identity.govid.ui.mvi.error

import android.widget.TextView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalytic.Action
import com.velberen.android.identity.govid.analytics.AnalyticConstants.Expired
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredPolicyProcessId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredReferenceId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredToken
import com.velberen.android.identity.govid.analytics.AnalyticConstants.FailedId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.MaxAttempts
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterBack
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterFront
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterImages
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterSelfie
import com.velberen.android.identity.govid.analytics.AnalyticConstants.TerminalErrorForceExit
import com.velberen.android.identity.govid.models.GovIdError.Fullscreen
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity

class ErrorActivity : GovIdActivity() {

    /**
     * Lazy so the intent is read only on first use, after the activity has been created, rather
     * than during construction.
     */
    private val args: Args by lazy { Args.from(intent) }

    /**
     * Resolved lazily on first access; each value is computed once per activity instance.
     */
    private val analyticsPage: IdentityAnalytic.Page by lazy { resolveAnalyticsPage() }

    private val analyticsAction: Action by lazy { resolveAnalyticsAction() }

    /**
     * The title id comes from a different R package than the body id, so both resource modules
     * must stay on the classpath.
     */
    private val titleView: TextView by lazyView(com.velberen.android.identity.govid.ids.R.id.title)

    private val bodyView: TextView by lazyView(com.velberen.android.identity.govid.ui.R.id.body)

    // Maps the fullscreen error passed in the launch args to the analytics action reported for it.
    private fun resolveAnalyticsAction(): Action {
        val fullscreenError = args.task
        // The when has no else branch, so adding a Fullscreen case without mapping it here stops
        // compilation rather than silently reporting a wrong action.
        return when (fullscreenError) {
            // The trailing comma after the last case is allowed by Kotlin and keeps each error on
            // its own line; all front and passport retakes report the same front-image action.
            Fullscreen.RetakeFront1st,
            Fullscreen.RetakeFront2nd,
            Fullscreen.RetakeFront409,
            Fullscreen.RetakePassport,
            -> NeedBetterFront.Action.createAction()

            Fullscreen.RetakeBack2nd, Fullscreen.RetakeBack409 -> {
                NeedBetterBack.Action.createAction()
            }

            Fullscreen.RetakeSelfie -> NeedBetterSelfie.Action.createAction()
            Fullscreen.RetakeBoth -> NeedBetterImages.Action.createAction()
            Fullscreen.DocExpired, Fullscreen.DocExpiredPassport -> Expired.Action.createAction()
            Fullscreen.ExpiredReferenceId -> ExpiredReferenceId.Action.createAction()
            Fullscreen.ExpiredToken -> ExpiredToken.Action.createAction()
            is Fullscreen.TerminalErrorForceExit -> {
                TerminalErrorForceExit.Action.createAction(fullscreenError.message)
            }
            Fullscreen.ExpiredPolicyProcessId -> ExpiredPolicyProcessId.Action.createAction()
            Fullscreen.CouldNotVerifyIdCard,
            Fullscreen.CouldNotVerifyPassport,
            Fullscreen.CouldNotVerifySelfie,
            -> {
                FailedId.Action.createAction()
            }

            Fullscreen.TooManyAttempts -> MaxAttempts.Action.createAction()
        }
    }
}
