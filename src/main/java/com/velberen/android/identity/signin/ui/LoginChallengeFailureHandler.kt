/*
 * Shows an error dialog for a failed login challenge, chosen by which failure it is.
 * Account-locked and no-methods failures get a dialog with a telephone action and a secondary
 * action. Step-up-declined and unexpected failures get a plain title-and-message dialog. The other
 * failures show nothing. All text comes from the held Context's string resources.
 */
package com.velberen.android.identity.signin.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.networking.internal.EApiErrorAction
import java.net.URI

/**
 * Shows the matching error dialog when a login challenge fails.
 */
class LoginChallengeFailureHandler(
    private val context: Context
) {

    fun onFailure(parentFragment: Fragment, result: ChallengeResult.Failure) {
        // The dialog helper is built anew on each call and bound to the fragment passed in, so
        // dialogs attach to that caller's fragment rather than to any stored one.
        val errorDialogUtils = ErrorDialogUtilsImpl(parentFragment)

        when (result) {
            is ChallengeResult.Failure.AccountLocked -> {
                val title =
                    context.getString(R.string.signin_login_challenge_account_locked_title)
                // One resource string serves as both the action's label and, parsed by URI, its
                // target; URI throws URISyntaxException if that string is not a valid URI.
                val actionButton = EApiErrorAction.Telephone(context.
                getString(R.string.banner_action_telephone_number),
                    URI(context.getString(R.string.banner_action_telephone_number)))
                val secondaryAction =
                    context.getString(R.string.signin_login_challenge_error_secondary_action)
                val message = context.getString(R.string.signin_login_challenge_account_locked_body)

                // This branch differs from the no-methods branch only in its title and body
                // strings.
                errorDialogUtils.showApiError(title, actionButton, message, secondaryAction)
            }
            is ChallengeResult.Failure.NoMethodsAvailable -> {
                val title = context.getString(R.string.signin_login_challenge_error_title)
                val actionButton = EApiErrorAction.Telephone(
                    context.getString(R.string.banner_action_telephone_number),
                    URI(context.getString(R.string.banner_action_telephone_number))
                )
                val secondaryAction =
                    context.getString(R.string.signin_login_challenge_error_secondary_action)
                val message = context.getString(R.string.signin_login_challenge_error_body)
                errorDialogUtils.showApiError(title, actionButton, message, secondaryAction)
            }
            is ChallengeResult.Failure.StepUpDeclined,
            is ChallengeResult.Failure.Unexpected -> {
                val title =
                    context.getString(R.string.signin_login_challenge_error_title)
                val message =
                    context.getString(R.string.signin_login_challenge_error_body)
                errorDialogUtils.showError(title, message)
            }
            // These failures show no dialog; each maps to Unit.
            ChallengeResult.Failure.FallbackMethodSelected,
            ChallengeResult.Failure.ClientAppCanceled,
            ChallengeResult.Failure.Handled,
            is ChallengeResult.Failure.VirtualMethodSelected,
            ChallengeResult.Failure.UserCanceled -> Unit
        }
    }
}
