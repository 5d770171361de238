/*
 * Groups the available challenge methods with their eligible contact points and a list of
 * contactless card entries.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactlessEntry

/**
 * Only contactlessCardsList is a var, so it can be swapped after construction, and equals and
 * hashCode still include it.
 */
internal data class AvailableMethodsWithEligibleContactPoints(
    val availableMethods: AvailableMethods,
    val eligibleContactPoints: List<ContactPoint>,
    var contactlessCardsList: List<ContactlessEntry>,
)
