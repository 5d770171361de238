package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactEntry

internal fun List<ContactPoint>.toPhones(): List<ContactPoint.Phone> =
    filterIsInstance<ContactPoint.Phone>()

internal fun List<ContactPoint>.toEligiblePhones(): List<ContactPoint.Phone.Eligible> =
    filterIsInstance<ContactPoint.Phone.Eligible>()

internal fun List<ContactPoint>.toEligibleEmails(): List<ContactPoint.Email.Eligible> =
    filterIsInstance<ContactPoint.Email.Eligible>()

/**
 * Filters on the isEligible flag rather than on a subtype, so every kind of contact point can
 * pass; input order is kept.
 */
internal fun List<ContactPoint>.toEligibleContactPoints(): List<ContactPoint> =
    filter { it.isEligible }


internal fun List<ContactEntry>.toContactPoints(): List<ContactPoint> =
    map { it.toContactPoint() }
