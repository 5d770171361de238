/*
 * Maps each contact point to a checked version, keeping the list's size and order. Eligible phones
 * and emails are checked through filterPoint against the allowed challenge methods, using a stable
 * or unstable key chosen by isStable. Emails are also passed to resolve() when isAutomatable is
 * false. Ineligible points are passed through as they are.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod

/**
 * Implements the three-argument function type, so createEligibilityFilter can hand out an instance
 * as a plain lambda type.
 */
internal class EligibilityFilterImpl : Function3<@JvmSuppressWildcards List<@JvmSuppressWildcards ContactPoint>, @JvmSuppressWildcards Boolean, @JvmSuppressWildcards List<@JvmSuppressWildcards ChallengeMethod>, @JvmSuppressWildcards List<@JvmSuppressWildcards ContactPoint>> {
    override fun invoke(
        contactPoints: List<ContactPoint>,
        isAutomatable: Boolean,
        contactPointFilters: List<ChallengeMethod>
    ): List<ContactPoint> {
        return contactPoints.map { contactPoint ->
            when (contactPoint) {
                is ContactPoint.Phone.Eligible -> {
                    // isAutomatable plays no part for phones; only the isStable flag picks the
                    // key.
                    if (contactPoint.isStable) {
                        filterPoint(
                            contactPoint,
                            contactPointFilters,
                            ChallengeMethod.OtpSmsStable
                        )
                    } else {
                        filterPoint(
                            contactPoint,
                            contactPointFilters,
                            ChallengeMethod.OtpSmsUnstable
                        )
                    }
                }

                is ContactPoint.Email.Eligible -> {
                    val initialPrediction = if (contactPoint.isStable) {
                        filterPoint(
                            contactPoint,
                            contactPointFilters,
                            ChallengeMethod.OtpEmailStable
                        )
                    } else {
                        filterPoint(
                            contactPoint,
                            contactPointFilters,
                            ChallengeMethod.OtpEmailUnstable
                        )
                    }
                    // For example, an unstable email whose OtpEmailUnstable key is in the filters
                    // comes back from filterPoint as the same instance, but with isAutomatable
                    // false it is still passed to resolve().
                    if (isAutomatable) initialPrediction else initialPrediction.resolve()
                }


                is ContactPoint.Phone.Ineligible -> {
                    // Ineligible points are returned unchanged and are never checked against the
                    // filters.
                    contactPoint
                }

                is ContactPoint.Email.Ineligible -> {
                    contactPoint
                }
            }
        }
    }
}
