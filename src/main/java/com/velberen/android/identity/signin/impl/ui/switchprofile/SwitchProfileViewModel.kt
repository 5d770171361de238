/*
 * Runs a profile-picker dialog as an intention-driven view model. At construction it watches the
 * stored profiles and the active profile, and turns each change into an InitialState intention.
 * reduce turns that intention and each user intention into a new immutable State copy. Most user
 * intentions also send an analytics event. Some also push a Boolean onto resultFlow, send a
 * dismiss side effect, or post an Opened event on eventChannel.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants.SwitchProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class SwitchProfileViewModel(
        scope: CoroutineScope,
        private val logger: IdentityLogger,
        private val profileManager: PersistedProfileManager,
        private val analyticsHandler: IdentityAnalyticsHandler,
        private val resultChannel: Channel<Boolean>,
        private val resultFlow: MutableSharedFlow<Boolean>,
        private val eventChannel: Channel<ProfileSwitcherEvent>
) : IntentionViewModel<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect>(State(), scope, logger, SwitchProfileViewModel::class), CoroutineScope {

    /**
     * Uses the passed scope's context, so the init collection and every launch in reduce run in
     * that scope and are cancelled with it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val classLogger: ClassLogger = logger.classLogger(SwitchProfileViewModel::class)

    init {
        // combine waits until both flows have emitted, then re-emits whenever either one changes.
        // distinctUntilChanged keeps an equal repeated value from re-running reduce.
        combine(
            profileManager.observeActiveProfile().distinctUntilChanged(),
            profileManager.observeProfiles().distinctUntilChanged()
        ) { currentProfile, profiles ->
            // keep the active profile, otherwise fall back to the first stored one
            val profile: PersistedProfile? = currentProfile ?: loadDefaultProfile(profiles)
            // Removes the chosen profile by equality. For example, with B active and [A, B, C]
            // stored, the others are [A, C]. With nothing active and [A, B] stored, A becomes the
            // profile and the others are [B]. An empty store gives a null profile and no others.
            val otherProfiles = profiles
                .filter { it != profile }
            Intention.InitialState(profile, otherProfiles)
        }.onEach { it.intention() }
            .launchIn(this)
    }

    override fun reduce(state: State, intention: Intention): State =
        when (intention) {
            is Intention.InitialState -> {
                val profile = intention.profile
                val profiles = intention.profiles
                // InitialState arrives again after every storage change, so this page event is
                // tracked each time, but only while some profile exists. Only profile and profiles
                // are replaced; the deletion fields in State are kept.
                if (profile != null) {
                    // the built analytic carries no attributes, so the page goes without the profile count
                    analyticsHandler.track(SwitchProfile.Page.profileSelection())
                }
                state.copy(profile = profile, profiles = profiles)
            }
            is Intention.AllowDeletion -> {
                analyticsHandler.track(SwitchProfile.Action.allowDeletion())
                // Sends the action event first, then the page event for the same tap.
                analyticsHandler.track(SwitchProfile.Page.profileSwitch())
                state.copy(allowDeletion = true)
            }
            is Intention.ReturnToPasswordLogin -> {
                analyticsHandler.track(SwitchProfile.Action.returnToPasswordLogin())
                SideEffect.DismissSwitchProfileDialog.emitEffect()
                state
            }
            is Intention.SwitchProfile -> {
                analyticsHandler.track(SwitchProfile.Action.switchProfile())

                var activeProfileChanged = false
                val tempCurrentProfile = state.profile
                // Compares the tapped name with the current profile's uuid. If the current uuid is
                // "x", tapping "x" gives false and any other name gives true. With no current
                // profile, every name counts as a change.
                if (intention.profileName != tempCurrentProfile?.uuid) {
                    activeProfileChanged = true
                }
                // MutableSharedFlow.emit can suspend, so it is launched in its own coroutine and
                // reduce stays non-suspending.
                launch {
                    resultFlow.emit(activeProfileChanged)
                }
                state.copy(
                    activeProfileChanged = activeProfileChanged
                )
            }
            is Intention.MarkProfileForDeletion -> {
                analyticsHandler.track(SwitchProfile.Action.markForDeletion())

                // Puts the new name first, then the earlier marks. Duplicates are kept, so marking
                // "a" twice gives ["a", "a"].
                val markedForDeletion = mutableListOf<String>()
                markedForDeletion.add(intention.profileName)
                markedForDeletion.addAll(state.removableProfiles)

                state.copy(removableProfiles = markedForDeletion)
            }
            is Intention.DeleteProfile -> {
                analyticsHandler.track(SwitchProfile.Action.deleteProfile())

                // Emits true and leaves deletion mode. removableProfiles is kept as it is, and no
                // call to profileManager is made here.
                launch {
                    resultFlow.emit(true)
                }

                state.copy(allowDeletion = false, activeProfileChanged = true)
            }
            is Intention.CancelDeleteProfile -> {
                analyticsHandler.track(SwitchProfile.Action.cancelDelete())
                // Leaves deletion mode and drops every mark.
                state.copy(allowDeletion = false, removableProfiles = listOf())
            }
            is Intention.AddProfile -> {
                analyticsHandler.track(SwitchProfile.Action.addProfile())
                launch {
                    resultFlow.emit(true)
                }

                state.copy(activeProfileChanged = true)
            }
            is Intention.ProfileSwitcherLoaded -> {
                // trySend does not suspend. If the channel cannot take the event, Opened is
                // dropped and the result is not checked.
                eventChannel.trySend(ProfileSwitcherEvent.Opened)
                state
            }
            is Intention.ProfileSwitcherDismissed -> {
                // keep the same profile
                launch {
                    // Neither state nor resultFlow changes; only the dismiss effect goes out.
                    SideEffect.DismissSwitchProfileDialog.emitEffect()
                }
                state
            }
        }

    /**
     * Returns the first stored profile, or null when the list is empty.
     */
    private fun loadDefaultProfile(persistedProfiles: List<PersistedProfile>): PersistedProfile? {
        return persistedProfiles.firstOrNull()
    }

    sealed class Intention {
        /**
         * reduce reads only profile and profiles from this intention; allowDeletion and
         * removableProfiles here are not read.
         */
        data class InitialState(val profile: PersistedProfile?, val profiles: List<PersistedProfile> = emptyList(), var allowDeletion: Boolean = false, var removableProfiles: List<String> = emptyList()): Intention()
        object AllowDeletion: Intention()
        object CancelDeleteProfile: Intention()
        object DeleteProfile: Intention()
        object AddProfile: Intention()
        object ProfileSwitcherLoaded: Intention()
        object ProfileSwitcherDismissed: Intention()
        object ReturnToPasswordLogin: Intention()
        data class SwitchProfile(val profileName: String): Intention()
        data class MarkProfileForDeletion(val profileName: String): Intention()
    }

    sealed class SideEffect {
        object DismissSwitchProfileDialog: SideEffect()
    }

    /**
     * Starts with no profile, no others, no marks and deletion off. reduce replaces it only by
     * copy.
     */
    data class State(
        val profile: PersistedProfile? = null,
        val profiles: List<PersistedProfile> = emptyList(),
        val allowDeletion: Boolean = false,
        val removableProfiles: List<String> = listOf(),
        var activeProfileChanged: Boolean = false
    )
}
