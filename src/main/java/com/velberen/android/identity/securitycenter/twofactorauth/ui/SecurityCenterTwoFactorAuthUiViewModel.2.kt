/*
 * Declares the contract for the two-factor screen's view model, which extends
 * StateFlowViewModelWithSideEffects with its own nested State, Intention and SideEffect types.
 * Intention lists the clicks the view can send, and SideEffect lists the navigation and dialog
 * events that can come back. The contract holds no logic: State is an empty class, and ErrorCode
 * names the failures reported through ErrorDialog or the Error wrapper.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

/**
 * ViewModel for Security Center Two Factor Authentication.
 */
class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects<
    SecurityCenterTwoFactorAuthUiViewModel.State,
    SecurityCenterTwoFactorAuthUiViewModel.Intention,
    SecurityCenterTwoFactorAuthUiViewModel.SideEffect> {

    /**
     * State of the view
     */
    class State

    /**
     * Intention for view to perform actions
     */
    sealed class Intention {
        /**
         * Button clicks
         */
        data object ExitButtonClick : Intention()
        object AddAuthenticatorAppClick : Intention()
        object AddSecurityKeyClick : Intention()
        object PinAddRemoveClick : Intention()
        object PhoneTextOrCallNumberClick : Intention()
        /**
         * Carries the same payload type as the NavigateToRemoveAuth side effect, so a handler can
         * pass the value on unchanged.
         */
        data class RemoveOtpAuthenticationMethodClick(val otpAuthenticationMethods: OtpAuthenticationMethods) : Intention()
        data class TrustedDevicesDeviceDetailsClick(val trustedDeviceId: String) : Intention()
        /**
         * The security key is identified by its name string, but NavigateToEditSecurityKey carries
         * no value, so the name does not travel with that effect.
         */
        data class EditSecurityKeyClick(val securityKeyName: String) : Intention()
    }

    /**
     * Side effects
     */
    sealed class SideEffect {
        object LaunchLocalAuthenticationEnrollment : SideEffect()
        object BackNavigation : SideEffect()
        object NavigateToAuthenticatorApp : SideEffect()
        object NavigateToSecurityKeyAuth : SideEffect()
        object NavigateToEditSecurityKey : SideEffect()
        /**
         * Unlike the other navigation effects, this one holds a Boolean flag for the destination.
         */
        data class NavigateToLocalAuthentication(val changeMFA: Boolean) : SideEffect()
        object NavigateToTrustedDevices : SideEffect()

        /**
         * The matching close event is DismissOtpRequestInProgressDialog.
         */
        object ShowOtpRequestInProgressDialog : SideEffect()
        object CreateRemoveOtpLoadingAlertDialog : SideEffect()
        data class NavigateToRemoveAuth(val otpAuthenticationMethods: OtpAuthenticationMethods) : SideEffect()

        object DismissOtpRequestInProgressDialog : SideEffect()
        object WebErrorDialog : SideEffect()

        object PasskeyStatusError : SideEffect()

        /**
         * Error object
         *
         * @param errorCode error type [ErrorCode] to map string IDs in the view
         */
        data class ErrorDialog(val errorCode: ErrorCode) : SideEffect()
    }

    /**
     * Type of error that occurred
     */
    enum class ErrorCode {
        /**
         * ErrorDialog and Error each hold exactly one of these constants.
         */
        ERROR_SHOW_ERROR_DIALOG,
        ERROR_UNSUPPORTED_SECURITY_KEY,
        ERROR_SHOW_FAILED_LOCAL_AUTH,
        ERROR_FAILED_TO_DEACTIVATE_OTP,
        ERROR_PARSE,
        ERROR_NETWORK,
        ERROR_SERVER,
        ERROR_ACCESS_TOKEN_EXPIRATION,
        ERROR_STEP_UP_NEEDED,
        ERROR_UNABLE_TO_PARSE_TOKEN,
        ERROR_BROWSER_NOT_SUPPORTED,
        ERROR_UNRECOGNIZED,
        ERROR_STEP_UP_UNKNOWN_USER
    }

    /**
     * Wrapper for errors
     */
    data class Error(val errorCode: ErrorCode)
}
