/*
 * Pushes ProfileSwitcherEvent.Dismissed into a channel obtained from
 * SwitchProfileViewModel.dispatch, passing the wrapped model as the only array argument.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import kotlinx.coroutines.channels.Channel

internal class SwitchProfileViewModelReduce4(private val model: SwitchProfileViewModel) {

    suspend fun reduce() {
        // Fetches the view model's event channel through its dispatcher.
        @Suppress("UNCHECKED_CAST")
        val channel = SwitchProfileViewModel.dispatch(
            arrayOf<Any>(model),
            607248148, -607248146,
            System.currentTimeMillis().toInt()
        ) as Channel<ProfileSwitcherEvent>
        // send suspends until the channel accepts the event, so reduce returns only after
        // delivery; it throws if the channel is already closed.
        channel.send(ProfileSwitcherEvent.Dismissed)
    }
}
