/*
 * Shows a full-screen identity-verification error and can reopen the capture screen. It resolves
 * its Args through Graph, maps the error case from args.fullscreen() to a description string, and
 * writes it into the gid_error_description view. launchCamera starts the capture screen from a
 * coroutine instead.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import android.widget.TextView
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.velberen.android.identity.govid.ids.R as IdsR

class ErrorActivity: GovIdActivity() {

    /**
     * Resolved lazily, on first access rather than when the activity is constructed, and then
     * cached for the activity's lifetime.
     */
    private val args by lazy {
        Graph.resolveArgs(this, Args::class)
    }

    private val analyticsPage by lazy {
        args.analyticsPage()
    }

    private val analyticsAction by lazy {
        args.analyticsAction()
    }

    private val multiNetworkAnimations: TextView by multiNetworkView(R.id.gid_error_description)

    /**
     * Picks one description resource per error case, and several cases share one text. For
     * example, RetakeFront1st, RetakeFront2nd and RetakeFront409 all show
     * error_retake_id_card_description.
     */
    private fun setErrorText() {
        val text = multiNetworkAnimations
        // The when is used as a value, so it must cover every Fullscreen case, and a new case
        // fails to compile until it is mapped here. TerminalErrorForceExit is matched with is, so
        // any instance of it, whatever it holds, shares the expired-token text.
        val description = when (args.fullscreen()) {
            GovIdError.Fullscreen.TooManyAttempts -> IdsR.string.error_too_many_attempts_description
            GovIdError.Fullscreen.CouldNotVerifyIdCard -> IdsR.string.error_could_not_verify_id_card_description
            GovIdError.Fullscreen.CouldNotVerifyPassport -> IdsR.string.error_could_not_verify_passport_description
            GovIdError.Fullscreen.CouldNotVerifySelfie -> IdsR.string.error_could_not_verify_selfie_description
            GovIdError.Fullscreen.RetakeFront1st,
            GovIdError.Fullscreen.RetakeFront2nd,
            GovIdError.Fullscreen.RetakeFront409 -> IdsR.string.error_retake_id_card_description
            GovIdError.Fullscreen.RetakeBack2nd,
            GovIdError.Fullscreen.RetakeBack409 -> IdsR.string.error_retake_id_card_back_description
            GovIdError.Fullscreen.RetakeSelfie -> IdsR.string.error_retake_selfie_description
            GovIdError.Fullscreen.RetakePassport -> IdsR.string.error_retake_passport_description
            GovIdError.Fullscreen.RetakeBoth -> IdsR.string.error_retake_passport_and_selfie_description
            is GovIdError.Fullscreen.TerminalErrorForceExit,
            GovIdError.Fullscreen.ExpiredReferenceId,
            GovIdError.Fullscreen.ExpiredToken,
            GovIdError.Fullscreen.ExpiredPolicyProcessId -> IdsR.string.error_expired_token_description
            GovIdError.Fullscreen.DocExpired -> IdsR.string.error_doc_expired_description
            GovIdError.Fullscreen.DocExpiredPassport -> IdsR.string.error_doc_expired_passport_description
        }
        // getString turns the resource id into text for the current configuration before it is set
        // on the view.
        text.setText(getString(description))
    }

    private fun launchCamera(
        isVertical: Boolean,
        checkResolution: Boolean,
        retrakeAfterBadUpload: Boolean,
        firstTimeUX: Boolean
    ) {
        // Kept in a local because inside the launch lambda this refers to the CoroutineScope, not
        // the activity.
        val activity = this

        // The scope and dispatcher come from GovIdActivity.currentActivity(), not from this
        // instance, so the coroutine runs in that scope. mainImmediate skips re-dispatching when
        // the caller is already on the main thread.
        val scope: CoroutineScope = Graph.coroutineScope(GovIdActivity.currentActivity())
        val mainDispatcher = Graph.dispatchers(GovIdActivity.currentActivity()).mainImmediate
        scope.launch(mainDispatcher) {
            // The four flags are passed unchanged into Capture.RequestScreen, along with this
            // activity.
            RouteLauncher.CaptureScreen()
                .launch(
                    Capture.RequestScreen(
                        isVertical = isVertical,
                        checkResolution = checkResolution,
                        retakeAfterBadUpload = retrakeAfterBadUpload,
                        firstTimeUX = firstTimeUX,
                    ),
                    activity
                )
        }
    }

}
