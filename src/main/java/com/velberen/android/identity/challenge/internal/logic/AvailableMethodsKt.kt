/*
 * Turns eligibility challenges into availability flags for verification methods, exposed mostly as
 * flows. Challenges from EligibilityRepo are kept only for the requested phone. Each list of
 * ChallengeMethod is reduced to AvailableMethods and OtpOptions booleans, and contact points are
 * mapped to eligible emails. From that stream come OTP options with repeats dropped, OTP options
 * joined with the verification-limit state, and available methods where an on-demand error can
 * switch government ID on.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Each collect starts a fresh collection of the upstream, so nothing is cached or shared between
 * collectors, and values are not filtered by phone here.
 */
internal class ObserveAvailableMethodsWithEligibleContactPointsFlow(private val flow: Flow<AvailableChallenges>) :
    Flow<AvailableMethodsWithEligibleContactPoints> {
    override suspend fun collect(collector: FlowCollector<AvailableMethodsWithEligibleContactPoints>) {
        flow.collect(ObserveCollector(collector))
    }

    // Maps each upstream AvailableChallenges value before passing it downstream.
    class ObserveCollector(private val collector: FlowCollector<AvailableMethodsWithEligibleContactPoints>) :
        FlowCollector<AvailableChallenges> {
        /**
         * Runs inside the upstream's emit, so downstream values keep the upstream order and
         * coroutine context.
         */
        override suspend fun emit(value: AvailableChallenges) {
            val dcsMethods = value.toAvailableMethodsWithEligibleContactPoints()
            collector.emit(dcsMethods)
        }
    }
}

/**
 * Unlike the phone-based overload below, this one does not drop repeated values.
 */
internal fun observeOtpOptions(optionsFlow: Flow<OtpOptionsWithContactPoints>): Flow<OtpOptions> {
    return optionsFlow.map { it.options }
}

/**
 * Wraps the [OtpOptions] together with flags telling whether limits have been
 * reached for requesting new verification codes.
 *
 * @param isLimitReached                      `true` if the verification limit is reached.
 * @param isRequestLimitReached               `true` if the request limit is reached.
 * @receiver [OtpOptions].
 */
internal fun OtpOptions.withRequestLimits(isLimitReached: Boolean, isRequestLimitReached: Boolean) =
    OtpOptionsWithRequestLimits(
        this,
        isLimitReached,
        isRequestLimitReached
    )

/**
 * Convenience method which builds an updated [Flow] emitting [OtpOptionsWithRequestLimits]
 * based on the [Flow] of [OtpOptions] and [VerificationLimitReachedRepo].
 */
internal fun observeOtpOptionsWithRequestLimits(
    phone: String,
    eligibilityRepo: EligibilityRepo,
    verificationLimitReachedRepo: VerificationLimitReachedRepo
): Flow<OtpOptionsWithRequestLimits> = combine(
        observeOtpOptions(phone, eligibilityRepo),
        verificationLimitReachedRepo.states.map { it.isLimitReached() }
    ) { otpOptions, isVerificationLimitReached ->
        otpOptions.withRequestLimits(
            isLimitReached = isVerificationLimitReached,
            isRequestLimitReached = isVerificationLimitReached
        )
    }

/**
 * Keeps only the OTP part and the contact points; the other method flags and contactless cards are
 * dropped here.
 */
private fun observeOtpOptionsWithContactPoints(
    phone: String,
    eligibilityRepo: EligibilityRepo
): Flow<OtpOptionsWithContactPoints> =
    observeAvailableMethodsWithEligibleContactPoints(phone, eligibilityRepo)
        .map { methods -> OtpOptionsWithContactPoints(methods.availableMethods.otp, methods.eligibleContactPoints) }

/**
 * distinctUntilChanged compares consecutive OtpOptions with equals. A new challenge for the same
 * phone whose OTP options compare equal to the last ones emits nothing, even if other methods
 * changed.
 */
internal fun observeOtpOptions(phone: String, eligibilityRepo: EligibilityRepo): Flow<OtpOptions> =
    observeOtpOptionsWithContactPoints(phone, eligibilityRepo)
        .map { options -> options.options }
        .distinctUntilChanged()

/**
 * combine emits only after both sources have produced a value, then again on each new value from
 * either, reusing the latest value of the other.
 */
internal fun observeAvailableMethodsWithEligibleContactPointsWithGovIdFallback(
    phone: String,
    eligibilityRepo: EligibilityRepo,
    onDemandErrorRepo: OnDemandErrorRepo,
    shouldClear: suspend () -> Boolean
): Flow<AvailableMethodsWithEligibleContactPoints> = combine(
        observeAvailableMethodsWithEligibleContactPoints(phone, eligibilityRepo),
        onDemandErrorRepo.clearErrors()
    ) { methodsWithContactPoints, hasOnDemandError ->
        // On an on-demand error the government ID method is offered as fallback
        if (hasOnDemandError && shouldClear()) {
            // Only isGovId changes. For example, methods with isGovId = false, an error and
            // shouldClear() returning true give the same value with isGovId = true. OTP options,
            // contact points and cards are kept.
            methodsWithContactPoints.copy(
                availableMethods = methodsWithContactPoints.availableMethods.copy(isGovId = true)
            )
        } else {
            // Without an error, or when shouldClear() is false, the value passes unchanged, so
            // isGovId keeps the value built from the challenges.
            methodsWithContactPoints
        }
    }

/**
 * Challenges with no phone contact point have a null phone and never match the non-null phone
 * argument.
 */
private fun observeAvailableMethodsWithEligibleContactPoints(
    phone: String,
    eligibilityRepo: EligibilityRepo
): Flow<AvailableMethodsWithEligibleContactPoints> =
    eligibilityRepo.observeChallenges()
        .filter { challenges -> challenges.phone == phone }
        .map { challenges -> challenges.toAvailableMethodsWithEligibleContactPoints() }

/**
 * The stable and unstable variants both count as SMS OTP.
 */
private fun List<ChallengeMethod>.hasOtpSms() =
    contains(ChallengeMethod.OtpSmsStable) || contains(ChallengeMethod.OtpSmsUnstable)

private fun List<ChallengeMethod>.hasOnDemandSmsManual() = contains(ChallengeMethod.OnDemandSmsManual)

private fun List<ChallengeMethod>.hasGovernmentId() = contains(ChallengeMethod.GovernmentId)

private fun List<ChallengeMethod>.hasOtpEmail() =
    contains(ChallengeMethod.OtpEmailStable) || contains(ChallengeMethod.OtpEmailUnstable)

/**
 * Matched by type rather than equality, so any Contactless instance counts, whatever data it
 * carries.
 */
internal fun List<ChallengeMethod>.hasContactless() = any { it is ChallengeMethod.Contactless }

private fun List<ChallengeMethod>.hasTrustedSelfie() = contains(ChallengeMethod.TrustedSelfie)

/**
 * Arguments are positional: SMS OTP, on-demand manual SMS, then email OTP.
 */
private fun List<ChallengeMethod>.buildOtpOptions() = OtpOptions(
        hasOtpSms(),
        hasOnDemandSmsManual(),
        hasOtpEmail()
    )

/**
 * Methods, contact points and contactless entries are all read from the same AvailableChallenges
 * value.
 */
private fun AvailableChallenges.toAvailableMethodsWithEligibleContactPoints() =
    AvailableMethodsWithEligibleContactPoints(
        availableMethods = getMethods().buildAvailableMethods(),
        eligibleContactPoints = getContactPoints().toEligibleEmails(),
        contactlessCardsList = getContactlessEntries()
    )

/**
 * Convenience method which builds a `[AvailableMethods]` from challenge method info.
 */
private fun List<ChallengeMethod>.buildAvailableMethods(): AvailableMethods = AvailableMethods(
        otp = buildOtpOptions(),
        isGovId = hasGovernmentId(),
        isTrustedSelfie = hasTrustedSelfie(),
        isContactless = hasContactless(),
        virtualMethods = filterIsInstance<ChallengeMethod.Virtual>()
    )

/**
 * Gives other code in the module the same conversion for a single value, outside any flow.
 */
internal fun buildAvailableMethodsWithEligibleContactPoints(challenges: AvailableChallenges) =
    challenges.toAvailableMethodsWithEligibleContactPoints()

/** The phone the challenges are offered for: the value of their first phone contact point. */
internal val AvailableChallenges.phone: String?
    get() = getContactPoints().filterIsInstance<ContactPoint.Phone>().firstOrNull()?.contactPoint
