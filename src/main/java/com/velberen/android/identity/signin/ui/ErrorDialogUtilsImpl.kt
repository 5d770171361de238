/*
 * Shows sign-in errors as dialogs hosted in the child fragment manager of the given fragment. The
 * long showApiError overload builds a FullScreenErrorDialogFragment from resource ids, analytics
 * page, action and feature name. Every other entry point wraps its input in ErrorData and passes
 * it through a SignInErrorDialogFragment. Each dialog is shown under its class name as tag. The
 * host fragment must be attached when a method is called, because requireActivity and getString
 * are used.
 */
package com.velberen.android.identity.signin.ui

import androidx.fragment.app.Fragment
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.networking.internal.EApiErrorAction

internal class ErrorDialogUtilsImpl(private val fragment: Fragment) : ErrorDialogUtils {


    override fun showMessage(message: String) {
        showSignInErrorText(message)
    }

    override fun showApiError(
        errorMessage: String,
        errorIcon: Int,
        errorTitle: Int,
        description: Int,
        actionButtonType: ErrorDialogUtils.ActionButtonBehavior,
        newScreen: IdentityAnalytic.Page?,
        formValidationScreenAction: IdentityAnalytic.Action?,
        analyticsFeatureName: AnalyticsFeatureName
    ) {
        // The description resource id is passed as buttonRes, so it sets the button text, not a
        // body text.
        FullScreenErrorDialogFragment.Args(
            message = errorMessage,
            iconRes = errorIcon,
            titleRes = errorTitle,
            buttonRes = description,
            behavior = actionButtonType,
            page = newScreen,
            action = formValidationScreenAction,
            feature = analyticsFeatureName
        )
            .createFragment()
            .show(fragment.childFragmentManager, FullScreenErrorDialogFragment::class.java.name)
    }

    override fun showApiError(
        title: String?,
        action: EApiErrorAction?,
        message: String?,
        button: String?
    ) {
        // The parameters are reordered here to match the private helper's signature.
        showSignInErrorDialog(message, action, title, button)
    }

    override fun showDialog(data: ErrorData) {
        showSignInErrorDialogFromData(data)
    }

    override fun showError(title: String, message: String) {
        // Only title and message are set; every other ErrorData field keeps its default.
        showSignInErrorDialogFromData(ErrorData(title = title, message = message))
    }


    /**
     * The message field gets the common error string prepended, while displayMessage keeps the raw
     * text. Title and button come from fixed sign-in strings, and this path uses buildDialog
     * rather than buildDialogFor.
     */
    private fun showSignInErrorText(message: String) {
        val tag = SignInErrorDialogFragment::class.java.name
        SignInErrorDialogFragment
            .Args(
                ErrorData(
                    message = fragment.getString(R.string.common__error) + message,
                    title = fragment.getString(R.string.identity_signin__error),
                    button = fragment.getString(R.string.identity_signin__try_again),
                    displayMessage = message
                )
            ).toFragment()
            .buildDialog(fragment.requireActivity())
            .show(fragment.childFragmentManager, tag)
    }

    /**
     * A null title becomes an empty string through orEmpty. Message and button stay nullable, and
     * the API error action is stored as status.
     */
    private fun showSignInErrorDialog(
        message: String?,
        action: EApiErrorAction?,
        title: String?,
        button: String?
    ) {
        val tag = SignInErrorDialogFragment::class.java.name
        SignInErrorDialogFragment
            .Args(
                ErrorData(
                    title = title.orEmpty(),
                    status = action,
                    message = message,
                    button = button,
                )
            )
            .toFragment()
            .buildDialogFor(fragment.requireActivity())
            .show(fragment.childFragmentManager, tag)
    }


    /**
     * Shared by showDialog and showError; the ErrorData is used exactly as given.
     */
    private fun showSignInErrorDialogFromData(data: ErrorData) {
        val tag = SignInErrorDialogFragment::class.java.name
        SignInErrorDialogFragment
            .Args(data)
            .toFragment()
            .buildDialogFor(fragment.requireActivity())
            .show(fragment.childFragmentManager, tag)
    }

}
