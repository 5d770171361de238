package com.velberen.android.identity.signin.ui

import android.content.Context
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.networking.internal.LoginResult
import com.velberen.android.identity.signin.ui.dialog.DialogTextRes
import com.velberen.android.identity.signin.ui.dialog.DoubleActionDialogData
import com.velberen.android.identity.signin.ui.dialog.SignInDialogFactory
import com.velberen.android.identity.signin.ui.dialog.SignInDialogManager
import com.velberen.android.identity.signin.ui.internal.EApiErrorActionHandler
import com.velberen.android.identity.signin.ui.internal.SignInAnalyticsHandlerProvider

/**
 * Shows what a failed login means to the user (SignInUiSdkImpl.handleLoginResult): no connection
 * gets a dialog asking to try again, an unexpected failure is reported to the error handler with
 * the sign-in method and biometric hardware and shown as the generic sign-in error. (The failures
 * carry no eAPI action and no analytic of their own, so the action handler and the analytics
 * provider the caller hands in have nothing to do here.)
 */
internal class LoginFailureHandler(
    private val errorHandler: ErrorHandler,
    private val context: Context,
    private val errorDialogUtils: ErrorDialogUtils,
    eApiErrorActionHandler: EApiErrorActionHandler,
    private val dialogFactory: SignInDialogFactory,
    private val dialogManager: SignInDialogManager,
    analyticsHandlerProvider: SignInAnalyticsHandlerProvider,
) {

    fun handle(
        loginFailure: LoginResult.Failure,
        authenticationMethod: AuthenticationMethod,
        availableBiometricHardware: BiometricHardware,
        onSuccessfulLogin: AnalyticsFeatureName,
    ) {
        when (loginFailure) {
            // The dialog's only action closes it. The user tries again from the screen.
            LoginResult.Failure.ConnectivityError -> dialogManager.show(
                dialogFactory.createBuilder(
                    DoubleActionDialogData(
                        title = DialogTextRes(R.string.identity_signin__error),
                        message = DialogTextRes(R.string.login_failure_connectivity),
                        primaryAction = { it.dismiss() },
                        primaryText = DialogTextRes(R.string.identity_signin__try_again),
                    )
                ),
                LoginFailureHandler::class.java.name
            )
            is LoginResult.Failure.Unexpected -> {
                val tag = LoginFailureHandler::class.java.simpleName
                // The report holds the method's name and the biometric hardware, so the failure
                // can be matched to the device.
                errorHandler.report(tag, authenticationMethod.name, availableBiometricHardware.toString(), loginFailure.throwable)
                // The throwable's own message is shown. With no message, an empty one is shown.
                errorDialogUtils.showMessage(loginFailure.throwable.message.orEmpty())
            }
            // These failures get the generic sign-in error and are not reported.
            LoginResult.Failure.EncryptionFailure, LoginResult.Failure.LLAFixUpFailure ->
                errorDialogUtils.showMessage(context.getString(R.string.identity_signin__error))
        }
    }
}
