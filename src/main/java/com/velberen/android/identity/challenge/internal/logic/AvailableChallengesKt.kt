/*
 * Derives yes/no facts about which challenge method groups are available, maps raw methods to
 * groups, and exposes the repository's available-challenge stream as a state flow. The list
 * predicates each inspect an already grouped list, while the AvailableChallenges properties read
 * its methods and groups.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Bypass and SilentMobileAuth are not counted, so [Bypass, OtpEmail, GovId] gives two and true,
 * while [Bypass, OtpEmail] gives false; duplicate entries count separately.
 */
fun List<AvailableMethodGroup>.hasAtLeastTwoGroups(): Boolean =
    filterNot { it == AvailableMethodGroup.Bypass || it == AvailableMethodGroup.SilentMobileAuth }.size >= 2

val List<AvailableMethodGroup>.isSingleOtpEmail:Boolean
    get() = size == 1 && contains(AvailableMethodGroup.OtpEmail)

/**
 * Matched by type rather than equality because each virtual group carries its method's type.
 */
val List<AvailableMethodGroup>.isSingleVirtualGroup:Boolean
    get() = size == 1 && first() is AvailableMethodGroup.VirtualAvailableMethodGroup

val AvailableChallenges.hasOnDemandSmsManual:Boolean
    get() = methods.contains(ChallengeMethod.OnDemandSmsManual)

val List<AvailableMethodGroup>.isSingleGovId: Boolean
    get() = size == 1 && contains(AvailableMethodGroup.GovId)

val List<AvailableMethodGroup>.isSingleOtpPhone: Boolean
    get() = size == 1 && contains(AvailableMethodGroup.OtpPhone)

val List<AvailableMethodGroup>.isSingleContactless: Boolean
    get() = size == 1 && contains(AvailableMethodGroup.Contactless)

/**
 * True only when the list holds exactly one entry and it is TrustedSelfie.
 */
val List<AvailableMethodGroup>.hasTrustedSelfie: Boolean
    get() = size == 1 && contains(AvailableMethodGroup.TrustedSelfie)

/**
 * Needs a stable or unstable SMS OTP method and also at least one group.
 */
val AvailableChallenges.hasStableOrUnstableOtpSms: Boolean
    get() = (methods.contains(ChallengeMethod.OtpSmsStable) ||
            methods.contains(ChallengeMethod.OtpSmsUnstable)) && groups.isNotEmpty()

// Maps each method to the first group that lists it, falling back to dedicated groups
// for contactless and virtual methods; methods without a group are dropped.
fun List<ChallengeMethod>.groupsByMethod(): List<AvailableMethodGroup> =
    associateBy { method ->
        AvailableMethodGroup.groups.firstOrNull { group -> group.methods.contains(method) }
            ?: when (method) {
                is ChallengeMethod.Contactless -> AvailableMethodGroup.Contactless
                is ChallengeMethod.Virtual -> AvailableMethodGroup.VirtualAvailableMethodGroup(method.type)
                else -> null
            }
    }.map { it.key }.filterNotNull()

internal fun createAvailableChallengesFlow(
    scope: CoroutineScope,
    repo: ChallengeStatusRepo,
    eligibilityRepoFactory: suspend (String) -> EligibilityRepo?,
    logger: IdentityLogger
): StateFlow<AvailableChallenges?> =
    flow<AvailableChallenges?> {
        // Wrapping the call in flow defers asking the repository until collection, which Eagerly
        // starts at once in scope; the state stays null until the first emission.
        emitAll(repo.availableChallenges(eligibilityRepoFactory, logger))
    }.stateIn(scope, SharingStarted.Eagerly, null)
