/*
 * Factory taking a Fragment: each call forwards it, with the held graph, to
 * ChallengeIdGraph.Impl.createSmsPickerViewModel.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment

class ChallengeIdGraphImplLambda30(private val impl: ChallengeIdGraph.Impl) : (Fragment) -> SmsPickerViewModel {
    override fun invoke(fragment: Fragment) =
        ChallengeIdGraph.Impl.createSmsPickerViewModel(impl, fragment)
}
