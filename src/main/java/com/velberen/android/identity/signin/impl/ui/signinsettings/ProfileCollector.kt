package com.velberen.android.identity.signin.impl.ui.signinsettings

import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector<T>(private val model: SignInSettingsViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: this collector only works on flows of PersistedProfile or null; any
        // other element type throws here.
        handleProfile(value as PersistedProfile?)
    }

    // A missing profile is reported as a fatal error; otherwise the initial state is built
    // from the profile and the device's biometric hardware.
    private fun handleProfile(profile: PersistedProfile?) {
        if (profile != null) {
            val signInSettingsViewModel = this.model
            // Hardware is read at the moment each profile arrives, so a later emission rebuilds
            // the state with fresh hardware info.
            val biometricHardware: BiometricHardware = signInSettingsViewModel.biometrics.biometricHardware()
            signInSettingsViewModel.processIntention(SignInSettingsViewModel.Intention.InitialState(profile, biometricHardware))
        } else {
            // A null emission is fatal rather than skipped, so an absent profile stops the screen
            // instead of leaving it uninitialized.
            this.model.sendSideEffect(SignInSettingsViewModel.SideEffect.OnError(SignInSettingsViewModel.Error.FatalError.INSTANCE))
        }
    }
}
