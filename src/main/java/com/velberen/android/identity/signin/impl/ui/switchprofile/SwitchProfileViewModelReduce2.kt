/*
 * Deletes the profiles selected in a switch-profile state, then either closes the dialog or
 * re-selects an active profile. For each selected id, it compares the id with the active profile's
 * id. On a match it clears the active profile and sets a flag it shares with the caller through a
 * BooleanRef, then deletes the profile through a PersistedProfileManager taken from the view
 * model. After all deletions it reads the remaining profiles. If none is default, it tracks a
 * dismissal, sends false on a channel and dispatches the dismiss side effect. Otherwise, if the
 * active profile was deleted, it switches to the most recently used default profile.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class SwitchProfileViewModelReduce2(
    currentState: SwitchProfileViewModel.State,
    viewModel: SwitchProfileViewModel,
    activeProfileWasDeleted: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    /**
     * A state snapshot that is only read here, so the active profile seen in the loop stays the
     * one from before any deletion.
     */
    private val `$currentState`: SwitchProfileViewModel.State
    private val `$model`: SwitchProfileViewModel
    /**
     * The caller owns this flag; it is only ever set to true here and never reset.
     */
    private val `$activeProfileWasDeleted`: Ref.BooleanRef

    init {
        this.`$currentState` = currentState
        this.`$model` = viewModel
        this.`$activeProfileWasDeleted` = activeProfileWasDeleted
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Delete every selected profile; signing out first when it is the active one
        for (id in `$currentState`.selectedProfileIds) {
            // The same snapshot is read on every pass, so a later iteration still compares against
            // the original active id even after that profile was cleared.
            val activeProfile: PersistedProfile? = `$currentState`.activeProfile
            val activeId: String? = if (activeProfile != null) {
                PersistedProfile.dispatch(
                    arrayOf<Any>(activeProfile),
                    197185862,
                    -197185861,
                    System.identityHashCode(activeProfile)
                ) as String?
            } else {
                null
            }
            if (id == activeId) {
                (SwitchProfileViewModel.dispatch(
                    arrayOf<Any>(`$model`),
                    1793380570,
                    -1793380569,
                    System.currentTimeMillis().toInt()
                ) as PersistedProfileManager).clearActiveProfile()
                // The flag is set before deleteProfile runs, so it is already true if that
                // deletion then fails.
                `$activeProfileWasDeleted`.element = true
            }
            (SwitchProfileViewModel.dispatch(
                arrayOf<Any>(`$model`),
                1793380570,
                -1793380569,
                System.currentTimeMillis().toInt()
            ) as PersistedProfileManager).deleteProfile(id)
        }

        // The list is read only after the loop, so it reflects every deletion made above.
        val remainingProfiles: Iterable<PersistedProfile> = (SwitchProfileViewModel.dispatch(
            arrayOf<Any>(`$model`),
            1793380570,
            -1793380569,
            System.currentTimeMillis().toInt()
        ) as PersistedProfileManager).getProfiles()

        // none is true for an empty list, so deleting every profile always takes this branch.
        if (remainingProfiles.none { it.isDefault() }) {
            // Nothing left to switch to: report it and close the dialog
            val handler = SwitchProfileViewModel.dispatch(
                arrayOf<Any>(`$model`),
                -1593454364,
                1593454364,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalyticsHandler
            handler.track(SignInAnalyticConstants.SwitchProfile.Action.dismissed())
            (SwitchProfileViewModel.dispatch(
                arrayOf<Any>(`$model`),
                -211679528,
                211679533,
                System.currentTimeMillis().toInt()
            ) as Channel<Boolean>).trySend(false)
            SwitchProfileViewModel.dispatch(
                arrayOf<Any>(`$model`, SwitchProfileViewModel.SideEffect.DismissSwitchProfileDialog),
                -689602462,
                689602469,
                System.currentTimeMillis().toInt()
            )
            // Returning here skips the switch step, even when the active profile was deleted.
            return
        }

        // If only inactive profiles were removed, the current session is left as it is.
        if (!`$activeProfileWasDeleted`.element) {
            return
        }

        // The active profile is gone: switch to the most recently used remaining one
        val profiles: Iterable<PersistedProfile> = (SwitchProfileViewModel.dispatch(
            arrayOf<Any>(`$model`),
            1793380570,
            -1793380569,
            System.currentTimeMillis().toInt()
        ) as PersistedProfileManager).getProfiles()
        // maxByOrNull keeps the greatest lastUsed value; for example, with 100 and 250 it picks
        // 250. If this second read finds no default profile, the method returns without switching.
        val profileToAutoReauthenticate: PersistedProfile = profiles
            .filter { it.isDefault() }
            .maxByOrNull { it.lastUsed }
            ?: return
        val manager = SwitchProfileViewModel.dispatch(
            arrayOf<Any>(`$model`),
            1793380570,
            -1793380569,
            System.currentTimeMillis().toInt()
        ) as PersistedProfileManager
        // The id comes from the same lookup used for the active id above, so both ids are read the
        // same way.
        val profileId = PersistedProfile.dispatch(
            arrayOf<Any>(profileToAutoReauthenticate),
            197185862,
            -197185861,
            System.identityHashCode(profileToAutoReauthenticate)
        ) as String
        manager.switchTo(profileId)
    }
}
