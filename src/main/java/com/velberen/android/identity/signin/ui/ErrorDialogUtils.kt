package com.velberen.android.identity.signin.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.networking.internal.EApiErrorAction
import java.io.Serializable

interface ErrorDialogUtils {
    fun showApiError(profileDescription: String?, error: EApiErrorAction?, subcode: String? = null, rawErrorCode: String? = null)
    fun showMessage(msg: String)
    fun showErrorDialog(
        title: String,
        message: Int,
        helpMessage: Int,
        linkText: Int,
        action: ActionButtonBehavior,
        newScreen: IdentityAnalytic.Page? = null,
        formValidationScreenAction: IdentityAnalytic.Action? = null,
        analyticsFeatureName: AnalyticsFeatureName
    )

    fun showErrorData(errorData: ErrorData)

    /** action for the button on the Error dialog */
    sealed class ActionButtonBehavior : Serializable {

        /** dismiss the dialog */
        object DismissDialog : ActionButtonBehavior()

        /** open [url] in a browser */
        class OpenBrowser(val url: String) : ActionButtonBehavior()
    }
}
