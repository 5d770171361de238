/*
 * Shows a full-screen verification error with an illustration, a message and a retry button whose
 * label depends on the error kind read from the launch arguments. Arguments, view model and views
 * are all lazy, so nothing is read, created or looked up until first use. The companion's helpers
 * take the activity as a parameter: bindRetryText resolves the error through getTextRes into a
 * string resource, and bindRetry wires the button so that a tap reopens selfie capture and
 * finishes this screen.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.selfie.SelfieActivity

class ErrorActivity :
    GovIdActivity() {

    /**
     * Read once on first access and cached, so every later args.value returns the same instance.
     */
    private val args: Lazy<Args> = lazy { readArgs() }
    /**
     * Created on first access and given this activity's lifecycleScope, which is cancelled when
     * the activity is destroyed.
     */
    private val viewModel = lazy { createViewModel(lifecycleScope) }
    /**
     * The illustration id comes from the ids module's R class while the message id comes from the
     * ui module's R class; each view is looked up only when its value is first read.
     */
    private val illustrationView: Lazy<ImageView> =
        bindView(com.velberen.android.identity.govid.ids.R.id.illustration)
    private val messageView: Lazy<TextView> =
        bindView(com.velberen.android.identity.govid.ui.R.id.message)

    companion object {

        // Goes back to the selfie capture and closes this screen.
        private fun onBackPressed(mvi: ErrorActivity) {
            // Started with default Args, so no data from this error is passed to the selfie
            // screen.
            SelfieActivity.Args().startActivity(mvi)
            // Finishing after the start removes this screen from the back stack instead of leaving
            // it under the selfie screen.
            mvi.finish()
        }

        private fun getIllustrationView(mvi: ErrorActivity): ImageView {
            return mvi.illustrationView.value
        }

        private fun getMessageView(mvi: ErrorActivity): TextView {
            return mvi.messageView.value
        }

        private fun getGraph(): Graph {
            return GovIdActivity.graph()
        }

        @StringRes
        private fun getTextRes(task: GovIdError.Fullscreen): Int {
            // The when has no else branch, so it must cover every Fullscreen case and a new case
            // needs a branch here; TerminalErrorForceExit is matched with is because it is a type
            // rather than a single object. For example, RetakeFront409 gives error_button_front,
            // and both RetakeBoth and DocExpired give error_button_document.
            return when (task) {
                GovIdError.Fullscreen.RetakeFront1st ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_front
                GovIdError.Fullscreen.RetakeFront2nd ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_front
                GovIdError.Fullscreen.RetakeFront409 ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_front
                GovIdError.Fullscreen.RetakeBack2nd ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_back
                GovIdError.Fullscreen.RetakeBack409 ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_back
                GovIdError.Fullscreen.RetakeSelfie ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_selfie
                GovIdError.Fullscreen.RetakeBoth ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_document
                GovIdError.Fullscreen.DocExpired ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_document
                GovIdError.Fullscreen.RetakePassport ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_passport
                GovIdError.Fullscreen.DocExpiredPassport ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_passport
                // Failed verifications, too many attempts and expired ids or tokens all fall back
                // to the default label.
                GovIdError.Fullscreen.CouldNotVerifyIdCard ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.CouldNotVerifyPassport ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.CouldNotVerifySelfie ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.TooManyAttempts ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.ExpiredReferenceId ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.ExpiredToken ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                is GovIdError.Fullscreen.TerminalErrorForceExit ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
                GovIdError.Fullscreen.ExpiredPolicyProcessId ->
                    com.velberen.android.identity.govid.ids.R.string.error_button_default
            }
        }

        // Labels the retry button according to the error being shown.
        private fun bindRetryText(mvi: ErrorActivity) {
            // Chains args, getTask, getTextRes and getString; for RetakeBack2nd the button shows
            // the text of error_button_back.
            mvi.retryView.text = mvi.getString(getTextRes(mvi.args.value.getTask()))
        }

        private fun bindRetry(mvi: ErrorActivity) {
            // The handler does not look at the error kind, so every error, whatever its label,
            // leads back to selfie capture.
            mvi.retryView.setOnClickListener {
                onBackPressed(mvi)
            }
        }

    }
}
