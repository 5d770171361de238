package com.velberen.android.identity.signin.internal.profile

/**
 * Reducer bound to a [BiometricEnrollmentSessionRepo]: folds an incoming
 * [BiometricEnrollmentSessionRepo.Intention] into the next [BiometricEnrollmentSessionRepo.State].
 */
internal class SessionDispatchLambda(
    private val repo: BiometricEnrollmentSessionRepo,
) : (BiometricEnrollmentSessionRepo.State, BiometricEnrollmentSessionRepo.Intention) -> BiometricEnrollmentSessionRepo.State {

    override fun invoke(
        state: BiometricEnrollmentSessionRepo.State,
        intention: BiometricEnrollmentSessionRepo.Intention,
    ): BiometricEnrollmentSessionRepo.State = repo.reduce(state, intention)
}
