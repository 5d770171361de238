/*
 * Turns a partial-success login result into the next step for the user. Most cases show a dialog
 * built from string resources, together with an analytics page and the screen the user came from.
 * A plain challenge is instead handed back to the caller through a callback. The context given at
 * construction supplies the strings, and the fragment passed on each call hosts the dialog.
 */
package com.velberen.android.identity.signin.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.networking.internal.LoginResult

/**
 * Holds only the context used to read string resources, and keeps no other state between calls.
 */
internal class LoginPartialSuccessHandler(
    private val context: Context
) {
    /**
     * previousScreen becomes the feature name of each dialog built from ErrorData, but it is not
     * passed to the unknown status code dialog or to the challenge callback.
     */
    fun handle(
        fragment: Fragment,
        onChallenge: (LoginResult.PartialSuccess.Challenge) -> Unit,
        loginSpecificCallback: LoginResult.PartialSuccess,
        previousScreen: AnalyticsFeatureName
    ) {
        // A new dialog helper is made on each call, bound to the fragment passed in this time.
        val errorDialogUtils = ErrorDialogUtilsImpl(fragment)
        when (loginSpecificCallback) {
            is LoginResult.PartialSuccess.TemporaryPassword -> {
                errorDialogUtils.showDialog(
                    ErrorData(
                        title = context.getString(R.string.temporary_password_title),
                        status = loginSpecificCallback.action,
                        message = context.getString(R.string.temporary_password_message),
                        page = SignInAnalyticConstants.Login.Page.temporaryPasswordPage(),
                        featureName = previousScreen
                    )
                )
            }
            is LoginResult.PartialSuccess.TemporaryPasswordChallenge -> {
                // Uses the same title as the plain temporary password case, but no message is
                // given here.
                errorDialogUtils.showDialog(
                    ErrorData(
                        title = context.getString(R.string.temporary_password_title),
                        status = loginSpecificCallback.action,
                        page = SignInAnalyticConstants.Login.Page.temporaryPasswordChallengePage(),
                        featureName = previousScreen
                    )
                )
            }
            is LoginResult.PartialSuccess.MfaHa -> {
                errorDialogUtils.showDialog(
                    ErrorData(
                        title = context.getString(R.string.mfa_ha_title),
                        message = context.getString(R.string.mfa_ha_message),
                        page = SignInAnalyticConstants.Login.Page.mfaHaPage(),
                        featureName = previousScreen
                    )
                )
            }
            is LoginResult.PartialSuccess.TemporaryPasswordMfaHa -> {
                // Neither status nor message is given, only the title shared with the MFA case.
                errorDialogUtils.showDialog(
                    ErrorData(
                        title = context.getString(R.string.mfa_ha_title),
                        page = SignInAnalyticConstants.Login.Page.temporaryPasswordMfaHaPage(),
                        featureName = previousScreen
                    )
                )
            }
            is LoginResult.PartialSuccess.Challenge -> {
                // No dialog is shown for this case, and the caller decides what to do with the
                // challenge.
                onChallenge(loginSpecificCallback)
            }
            is LoginResult.PartialSuccess.FixUpFlowChallenge -> {
                errorDialogUtils.showDialog(
                    ErrorData(
                        title = context.getString(R.string.fix_up_flow_title),
                        status = loginSpecificCallback.action,
                        message = context.getString(R.string.fix_up_flow_message),
                        page = SignInAnalyticConstants.Login.Page.fixUpFlowChallengePage(),
                        featureName = previousScreen
                    )
                )
            }
            is LoginResult.PartialSuccess.UnknownLoginStatusCode -> {
                // Unlike the other dialogs, this one gets only a title, with no analytics page,
                // status or feature name.
                errorDialogUtils.showApiError(
                    title = context.getString(R.string.unknown_login_status_title)
                )
            }
        }
    }
}
