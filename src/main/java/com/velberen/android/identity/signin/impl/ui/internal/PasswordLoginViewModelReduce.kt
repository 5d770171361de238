/*
 * Runs one sign-in step against a captured state and intention. It either signs in with a username
 * recovered through the forgots flow or with the persisted profile, then completes sign-in on the
 * model. Both paths pass along the same auto-enter, alternate-auth and enrollment values from the
 * state.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.forgots.ForgotsResult
import kotlinx.coroutines.CoroutineScope

internal class PasswordLoginViewModelReduce(
  private val currentState: PasswordLoginViewModel.State,
  private val intention: PasswordLoginViewModel.Intention,
  private val model: PasswordLoginViewModel
) {
  // Body of the coroutine launched by PasswordLoginViewModel.reduce; the scope itself is not used.
  suspend operator fun invoke(scope: CoroutineScope) {
    when {
      // A successful username recovery takes priority, so its username and handle token are used
      // in place of the persisted profile.
      currentState.forgotsResult is ForgotsResult.Completed.SuccessUsername -> {
        // The intention must be SignInClicked; any other intention throws ClassCastException here
        // and in the other branch.
        val signInClicked = intention as PasswordLoginViewModel.Intention.SignInClicked
        model.signInWithRecoveredUsername(
          clicked = signInClicked,
          username = (currentState.forgotsResult as ForgotsResult.Completed.SuccessUsername).username,
          handleToken = (currentState.forgotsResult as ForgotsResult.Completed.SuccessUsername).handleToken,
          isAutoEnterEnabled = currentState.isAutoEnterEnabled,
          altAuthViewType = currentState.altAuthViewType,
          isProfileEnrolled = currentState.isProfileEnrolled
        )
      }
      else -> {
        model.signInWithProfile(
          intention = intention as PasswordLoginViewModel.Intention.SignInClicked,
          persistedProfile = currentState.persistedProfile,
          isAutoEnterEnabled = currentState.isAutoEnterEnabled,
          altAuthViewType = currentState.altAuthViewType,
          isProfileEnrolled = currentState.isProfileEnrolled
        )
      }
    }
    // Runs after whichever branch was taken, once its suspend call returns.
    model.completeSignIn()
  }
}
