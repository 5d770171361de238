/*
 * Declares the ways a screen can report errors: an API error from optional text, an API error with
 * integer icon, title and description values plus analytics context, a plain message, a
 * title-and-message error, or a prebuilt ErrorData dialog.
 */
package com.velberen.android.identity.signin.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.networking.internal.EApiErrorAction
import java.io.Serializable

interface ErrorDialogUtils {
    /**
     * All four parameters default to null, so callers may pass any subset by name.
     */
    fun showApiError(title: String? = null, action: EApiErrorAction? = null, message: String? = null, button: String? = null)
    fun showMessage(msg: String)
    /**
     * newScreen and formValidationScreenAction default to null, but analyticsFeatureName must
     * always be given.
     */
    fun showApiError(
        errorMessage: String,
        errorIcon: Int,
        errorTitle: Int,
        description: Int,
        actionButtonType: ActionButtonBehavior,
        newScreen: IdentityAnalytic.Page? = null,
        formValidationScreenAction: IdentityAnalytic.Action? = null,
        analyticsFeatureName: AnalyticsFeatureName
    )

    fun showDialog(errorData: ErrorData)

    fun showError(title: String, message: String)

    /** action for the button on the Error dialog */
    sealed class ActionButtonBehavior : Serializable {

        /** dismiss the dialog */
        object DismissDialog : ActionButtonBehavior()

        /** open [url] in a browser */
        class OpenBrowser(val url: String) : ActionButtonBehavior()
    }
}
