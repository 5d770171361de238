package com.velberen.android.identity.signin.impl.ui.profileheader

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The profile header's view model (built by ProfileHeaderViewModelFactory): while the session is
 * authenticated or challenged it shows the session profile's nickname and picture; a tap on
 * "switch profile" asks the screen to open the profile switcher.
 */
internal class ProfileHeaderViewModel(
    profileRepo: PersistedProfileManager,
    scope: CoroutineScope,
    logger: IdentityLogger,
    analytics: IdentityAnalyticsHandler,
    errorHandler: ErrorHandler,
    authenticatedFlow: Flow<Boolean>,
    sessionRepo: AuthenticatedSessionRepo
) : IntentionViewModel<ProfileHeaderViewModel.Intention, ProfileHeaderViewModel.State, ProfileHeaderViewModel.SideEffect>(
    State(), scope, logger, ProfileHeaderViewModel::class
) {

    init {
        // combine waits until both flows have emitted once, then emits on every change of either;
        // until then the default State() (signed out) stays. A null session gives a null profile,
        // which clears the name and picture. Collection runs as long as scope does.
        combine(authenticatedFlow, sessionRepo.observeSessions()) { signedIn, session ->
            Intention.SessionChanged(signedIn, session?.profile())
        }.onEach { it.intention() }.launchIn(scope)
    }

    /**
     * SessionChanged builds a whole new State, so all three fields are replaced together and
     * nothing is carried over from oldState.
     */
    override fun reduce(oldState: State, intention: Intention): State = when (intention) {
        is Intention.SessionChanged -> State(
            isSignedIn = intention.signedIn,
            name = intention.profile?.userNicknameValue(),
            imagePath = intention.profile?.profileImageValue()
        )
        // The tap only emits the effect; the state is returned unchanged, so no re-render depends
        // on it.
        Intention.SwitchProfileClicked -> {
            SideEffect.LaunchSwitchProfileFlow.emitEffect()
            oldState
        }
    }

    /**
     * Every Session subtype carries a profile, Unauthenticated included; whether the header shows
     * it is decided by signedIn from authenticatedFlow, not by the session type.
     */
    private fun Session.profile(): Profile? = when (this) {
        is Session.Authenticated -> profile
        is Session.Challenged -> profile
        is Session.Unauthenticated -> profile
    }

    sealed class Intention {
        class SessionChanged(val signedIn: Boolean, val profile: Profile?) : Intention()
        object SwitchProfileClicked : Intention()
    }

    sealed class SideEffect {
        object LaunchSwitchProfileFlow : SideEffect()
    }

    data class State(
        val isSignedIn: Boolean = false,
        val name: String? = null,
        val imagePath: String? = null
    )
}
