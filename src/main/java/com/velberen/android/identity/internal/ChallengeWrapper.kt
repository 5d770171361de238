/*
 * Adapts the public challenge interface to an internal challenge service by converting each
 * requested method into its internal counterpart, forwarding the call and converting the internal
 * result back before it reaches the caller's callback. The factory builds the adapter and wraps it
 * in a logging decorator, so callers receive the decorator rather than the adapter itself. The
 * internal service is only obtained on the first challenge call, not when the adapter is built.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.logging.IdentityLogger

/** The SDK-facing challenge: maps the methods and the result between the two sides. */
internal class ChallengeWrapper(sdkProvider: () -> ChallengeSdk) : IdentitySdk.Challenge {

    /**
     * Kotlin's default lazy is synchronized, so sdkProvider runs at most once even under
     * concurrent first calls, and not at all if challenge is never invoked.
     */
    private val sdk: ChallengeSdk by lazy(sdkProvider)

    /**
     * Converts the method list before delegating and converts the result inside the callback, so
     * the caller never sees internal result types.
     */
    override fun challenge(
        useCase: UseCase,
        useSendbird: Boolean,
        challengeMethods: List<IdentitySdk.Challenge.Method>,
        authenticatorParams: AuthenticatorParams?,
        callback: (IdentitySdk.Challenge.Result) -> Unit
    ) {
        sdk.challenge(useCase, useSendbird, challengeMethods.toChallengeMethods(), authenticatorParams) {
            callback(it.toSdkResult())
        }
    }
}

/**
 * Kept private so callers go through createChallenge rather than decorating instances themselves.
 */
private fun IdentitySdk.Challenge.withLogger(logger: IdentityLogger): IdentitySdk.Challenge = LoggingIdentitySdkChallenge(
    this, logger
)

/**
 * Decoration order matters: the adapter is built first and then wrapped, so the returned object
 * delegates to the adapter.
 */
fun createChallenge(
    sdkProvider: () -> ChallengeSdk,
    logger: IdentityLogger
): IdentitySdk.Challenge = ChallengeWrapper(sdkProvider).withLogger(logger)

/**
 * map keeps the caller's order and size, so an empty list becomes an empty list and duplicates are
 * kept.
 */
fun List<IdentitySdk.Challenge.Method>.toChallengeMethods(): List<ChallengeMethod> = map { it.toChallengeMethod() }

/**
 * The when is an expression with no else branch, so it must cover every result type; a new result
 * type will not compile until it is mapped here. Types carrying data use is and copy their fields,
 * while singletons are matched by equality.
 */
fun ChallengeResult.toSdkResult(): IdentitySdk.Challenge.Result = when (this) {
    is ChallengeResult.Failure.Unexpected -> IdentitySdk.Challenge.Result.Failure.Unexpected(cause)
    is ChallengeResult.Failure.VirtualMethodSelected -> IdentitySdk.Challenge.Result.Failure.VirtualMethodSelected(label, enabled)
    ChallengeResult.Failure.AccountLocked -> IdentitySdk.Challenge.Result.Failure.AccountLocked
    ChallengeResult.Failure.ClientAppCanceled -> IdentitySdk.Challenge.Result.Failure.ClientAppCanceled
    ChallengeResult.Failure.Handled -> IdentitySdk.Challenge.Result.Failure.Handled
    ChallengeResult.Failure.NoMethodsAvailable -> IdentitySdk.Challenge.Result.Failure.NoMethodsAvailable
    ChallengeResult.Failure.StepUpDeclined -> IdentitySdk.Challenge.Result.Failure.StepUpDeclined
    ChallengeResult.Failure.UserCanceled -> IdentitySdk.Challenge.Result.Failure.UserCanceled
    ChallengeResult.Success -> IdentitySdk.Challenge.Result.Success
    ChallengeResult.Failure.FallbackMethodSelected -> IdentitySdk.Challenge.Result.Failure.FallbackMethodSelected
}

/**
 * Same exhaustive one-to-one mapping in the other direction. Contactless and Virtual copy their
 * fields as they stand, and every other method maps to the internal singleton of the same name.
 */
private fun IdentitySdk.Challenge.Method.toChallengeMethod(): ChallengeMethod =
    when (this) {
        is IdentitySdk.Challenge.Method.Contactless ->
            ChallengeMethod.Contactless(keyTable, enabled)

        is IdentitySdk.Challenge.Method.Virtual ->
            ChallengeMethod.Virtual(code1, code2, code3, label)

        IdentitySdk.Challenge.Method.Bypass ->
            ChallengeMethod.Bypass

        IdentitySdk.Challenge.Method.GovernmentId ->
            ChallengeMethod.GovernmentId

        IdentitySdk.Challenge.Method.OnDemandSmsManual ->
            ChallengeMethod.OnDemandSmsManual

        IdentitySdk.Challenge.Method.OtpEmailStable ->
            ChallengeMethod.OtpEmailStable

        IdentitySdk.Challenge.Method.OtpEmailUnstable ->
            ChallengeMethod.OtpEmailUnstable

        IdentitySdk.Challenge.Method.OtpSmsStable ->
            ChallengeMethod.OtpSmsStable

        IdentitySdk.Challenge.Method.OtpSmsUnstable ->
            ChallengeMethod.OtpSmsUnstable

        IdentitySdk.Challenge.Method.Permit ->
            ChallengeMethod.Permit

        IdentitySdk.Challenge.Method.SilentMobileAuth ->
            ChallengeMethod.SilentMobileAuth

        IdentitySdk.Challenge.Method.TrustedSelfie ->
            ChallengeMethod.TrustedSelfie
    }
