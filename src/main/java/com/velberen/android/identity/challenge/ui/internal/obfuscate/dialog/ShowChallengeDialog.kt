package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel

/** Shows the dialog on [fragmentManager]; the challenge's [graph] tracks its actions and closes it. */
internal fun ChallengeDialog.show(fragmentManager: FragmentManager, graph: ChallengeIdGraph) {
    val builder = when (this) {
        is ChallengeDialog.Dismiss -> DialogBuilders.createDialog(
            R.string.challenge_dismiss_title, null, null, null,
            R.string.challenge_dismiss_leave, R.string.challenge_dismiss_stay,
            {
                // The action is tracked before the close intention is dispatched, so it is
                // recorded even if closing tears the challenge down.
                graph.analytics.track(action)
                graph.sessionRepo.dispatch(ChallengeViewModel.Intention.Close)
            },
            {}, {}, true
        )
        is ChallengeDialog.Info -> DialogBuilders.createDialog(
            null, null, title, null,
            R.string.challenge_info_ok, null,
            { graph.analytics.track(action) },
            {}, {}, true
        )
    }
    // The tag is the runtime class name, so two dialogs of the same kind share a tag.
    builder.show(fragmentManager, javaClass.name)
}
