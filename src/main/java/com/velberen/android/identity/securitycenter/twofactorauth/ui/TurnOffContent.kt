/*
 * Shows the confirmation screen for turning off two-factor authentication and converts each of its
 * three callbacks into an Intention passed to the function given at construction, so this class
 * holds no state and leaves every outcome to that receiver.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.velberen.android.identity.securitycenter.twofactorauth.ui.compose.SecurityCenterTwoFactorAuthComposables
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.spot.illustrations.R as SpotIllustrationsR
import kotlin.reflect.KFunction1

internal class TurnOffContent(
    private val guardIndex: KFunction1<SecurityCenterTwoFactorAuthUiViewModel.Intention, Unit>,
) {

    /**
     * Must run inside composition, since every text is resolved with stringResource on each
     * recomposition.
     */
    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The back callback sends TurnOffExitButtonClick, onClose sends TurnOffButtonClick via
        // emitTurnOff, and the DANGER-colored alert button sends NotNowButtonClick.
        SecurityCenterTwoFactorAuthComposables.TurnOffConfirmation(
            onBackClick = {
                guardIndex.invoke(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOffExitButtonClick)
            },
            menuBarTrailingButtonIcon = SpotIllustrationsR.drawable.ic_close,
            headerTitle = stringResource(id = R.string.two_factor_auth_turn_off_title),
            alertMessage = stringResource(id = R.string.two_factor_auth_turn_off_message),
            alertText = stringResource(id = R.string.two_factor_auth_turn_off_alert_text),
            alertButtonColor = ButtonColor.DANGER,
            onClose = { emitTurnOff(guardIndex) },
            alertButtonText = stringResource(id = R.string.two_factor_auth_turn_off_alert_button_text),
            onAlertButtonClick = {
                guardIndex.invoke(SecurityCenterTwoFactorAuthUiViewModel.Intention.NotNowButtonClick)
            },
        )
    }

    /**
     * Takes the receiver as a parameter, though its only caller passes guardIndex.
     */
    private fun emitTurnOff(intake: (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit) {
        intake.invoke(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOffButtonClick)
    }
}
