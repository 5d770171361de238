/*
 * Holds the key check used by EligibilityFilterImpl and a factory that exposes that class as a
 * function type.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod

fun filterPoint(
    contactPoint: ContactPoint,
    contactPointFilters: List<ChallengeMethod>,
    filterKey: ChallengeMethod
): ContactPoint {
    return contactPoint.checkPoint(contactPointFilters, filterKey)
}

fun createEligibilityFilter(): (List<ContactPoint>, Boolean, List<ChallengeMethod>) -> List<ContactPoint> =
    EligibilityFilterImpl()

private fun ContactPoint.checkPoint(
    eligibilityFilter: List<ChallengeMethod>,
    filterKey: ChallengeMethod
): ContactPoint {
    val hasKey = eligibilityFilter.contains(filterKey)
    // A point whose key is listed is returned as the same instance; otherwise resolve() gives the
    // result, so an empty filter list resolves every point.
    return if (hasKey) this else resolve()
}
