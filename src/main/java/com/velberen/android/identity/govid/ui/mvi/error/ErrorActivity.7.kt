package com.velberen.android.identity.govid.ui.mvi.error

import android.widget.Button
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.google.android.material.appbar.MaterialToolbar

/**
 * Fullscreen error screen whose only job beyond layout is choosing the result returned when the
 * flow exits.
 */
class ErrorActivity : GovIdActivity() {
    companion object {
        private fun renderState(state: ErrorViewState) {
            // No view changes are driven by this state.
        }
    }

    /**
     * Lazy so the analytic action and page are built only on first use, after the activity exists.
     */
    private val action: IdentityAnalytic.Action by lazy { createAction() }

    private val page by lazy { createPage() }

    private val toolbar by lazyView<MaterialToolbar>(R.id.RemoteActionCompatParcelizer)
    private val button by lazyView<Button>(R.id.MediaControllerCompatCallbackStubApi21)

    // Maps the shown error to the result handed back to the caller.
    override fun exitResult(): GovIdSelfieResult = when (args.fullscreen) {
        // These four errors share one result, so the caller cannot tell which check failed; split
        // them here if it must.
        GovIdError.Fullscreen.TooManyAttempts,
        GovIdError.Fullscreen.CouldNotVerifyIdCard,
        GovIdError.Fullscreen.CouldNotVerifyPassport,
        GovIdError.Fullscreen.CouldNotVerifySelfie -> GovIdSelfieResult.Failure.Handled.FailedValidation
        is GovIdError.Fullscreen.TerminalErrorForceExit -> GovIdSelfieResult.Failure.Handled.TerminalErrorForceExit
        // Each expiry kind keeps its own result so the caller can tell which one expired.
        GovIdError.Fullscreen.ExpiredReferenceId -> GovIdSelfieResult.Failure.Handled.ExpiredReferenceId
        GovIdError.Fullscreen.ExpiredToken -> GovIdSelfieResult.Failure.Handled.ExpiredToken
        GovIdError.Fullscreen.ExpiredPolicyProcessId -> GovIdSelfieResult.Failure.Handled.ExpiredPolicyProcessId
        else -> super.exitResult()
    }
}
