/*
 * Converts sign-in settings intentions into analytics events and sends them to the injected
 * handler. The intention is matched by type: the initial state yields page events, and toggles,
 * learn, reset and the sure swipe switch yield action events. Biometric toggles get their label
 * from the hardware held by the reporter, through buildToggleAction. The reporter keeps no mutable
 * state; each call reads only the intention, the state passed with it and the two constructor
 * values. Intentions that no branch matches send nothing.
 */
package com.velberen.android.identity.signin.impl.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.actionFromPage
import com.velberen.android.identity.analytics.internal.actionWithLabel
import com.velberen.android.identity.analytics.internal.pageWithLabel
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.internal.BiometricAnalytics
import com.velberen.android.identity.signin.impl.ui.signinsettings.SignInSettingsViewModel
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

/**
 * The hardware is fixed at construction, so every touch ID event from one instance carries the
 * same hardware label.
 */
class SignInIdentityAnalyticsReporterImpl(
    private val handler: IdentityAnalyticsHandler,
    private val hardware: BiometricHardware,
) : SignInIdentityAnalyticsReporter {
    override fun report(
        intention: SignInSettingsViewModel.Intention,
        state: SignInSettingsViewModel.State
    ) {
        handleIntention(intention, state)
    }

    private fun handleIntention(
        intention: SignInSettingsViewModel.Intention,
        state: SignInSettingsViewModel.State
    ) {
        when (intention) {
            is SignInSettingsViewModel.Intention.InitialState -> {
                // The initial page event fires on every InitialState. The events below it fire
                // only while the state reports not loaded.
                handler.track(SignInAnalyticConstants.SignInOptions.Page.initial())
                if (!state.isLoaded()) {
                    // The base and detail pages take one shared label, chosen by whether a
                    // password is set.
                    val page = pageWithLabel(
                        SignInAnalyticConstants.SignInOptions.Page.base(),
                        SignInAnalyticConstants.pageName(state.isPasswordSet())
                    )
                    handler.track(page)
                    handler.track(
                        pageWithLabel(
                            SignInAnalyticConstants.SignInOptions.Page.detail(),
                            SignInAnalyticConstants.pageName(state.isPasswordSet())
                        )
                    )

                    // All three conditions must hold. For example, an active SURE_SWIPE method
                    // with a password set sends no sure swipe page.
                    if (intention.activeMethod().method() == AuthenticationMethod.SURE_SWIPE
                        && state.isSureSwipeEnabled() && !state.isPasswordSet()) {
                        handler.track(SignInAnalyticConstants.SignInOptions.Page.sureSwipe())
                    }
                }
            }
            is SignInSettingsViewModel.Intention.OnToggleChecked -> {
                when (intention.method()) {
                    AuthenticationMethod.SURE_SWIPE -> {
                        // The on action is always tracked first. When the current method is
                        // TOUCH_ID on available hardware, a second page event follows, so one
                        // toggle can send two events.
                        handler.track(
                            SignInAnalyticConstants.SignInOptions.Action.sureSwipeOn()
                        )
                        // Switching away from an available biometric sign-in
                        if (state.currentMethod() == AuthenticationMethod.TOUCH_ID
                            && hardware is BiometricHardware.Available) {
                            handler.track(SignInAnalyticConstants.SignInOptions.Page.touchIdAvailable())
                        }
                    }
                    // Touch ID is the only toggle whose event carries a hardware label.
                    AuthenticationMethod.TOUCH_ID -> handler.track(
                        buildToggleAction(true, hardware)
                    )
                    AuthenticationMethod.LLC -> handler.track(
                        SignInAnalyticConstants.SignInOptions.Action.llcOn()
                    )
                    // Password and STS toggles produce no analytics.
                    AuthenticationMethod.PASSWORD, AuthenticationMethod.STS -> Unit
                }
            }
            is SignInSettingsViewModel.Intention.OnToggleUnChecked -> {
                when (intention.method()) {
                    AuthenticationMethod.SURE_SWIPE -> handler.track(
                        SignInAnalyticConstants.SignInOptions.Action.sureSwipeOff()
                    )
                    AuthenticationMethod.TOUCH_ID -> handler.track(
                        buildToggleAction(false, hardware)
                    )
                    AuthenticationMethod.LLC -> handler.track(
                        SignInAnalyticConstants.SignInOptions.Action.llcOff()
                    )
                    AuthenticationMethod.PASSWORD, AuthenticationMethod.STS -> Unit
                }
            }
            // This intention and ResetPattern are matched by equality rather than by type, so each
            // needs no data from the intention.
            SignInSettingsViewModel.Intention.LearnSureSwipeClicked -> {
                handler.track(SignInAnalyticConstants.SignInOptions.Action.learnSureSwipe())
            }
            SignInSettingsViewModel.Intention.ResetPattern -> {
                handler.track(SignInAnalyticConstants.SignInOptions.Action.resetPattern())
            }
            is SignInSettingsViewModel.Intention.SureSwipeToggleChecked -> {
                // Only the checked flag carried by the intention picks the event; the settings
                // state is not consulted.
                if (intention.isChecked()) {
                    handler.track(
                        SignInAnalyticConstants.SignInOptions.Action.sureSwipeEnabled()
                    )
                } else {
                    handler.track(
                        SignInAnalyticConstants.SignInOptions.Action.sureSwipeDisabled()
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * The action is built from the toggle page and the hardware label, then labelled with the on
     * or off action's name. For example, enabled = true labels it with on().name().
     */
    private fun buildToggleAction(enabled: Boolean, hardware: BiometricHardware): IdentityAnalytic.Action {
        val label = BiometricAnalytics.hardwareLabel(hardware)
        val action = if (enabled) SignInAnalyticConstants.SignInOptions.Action.on()
                    else SignInAnalyticConstants.SignInOptions.Action.off()
        return actionWithLabel(
            actionFromPage(
                SignInAnalyticConstants.SignInOptions.Page.toggle(),
                label
            ),
            action.name()
        )
    }
}
