package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactEntry
import com.velberen.android.identity.challenge.network.internal.toContactPointType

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

/**
 * One contact entry of the eligibility answer as the contact point offered for a code: its id,
 * masked form (the entry's name), value and stability (whether it is selected); an e-mail entry is
 * an e-mail contact point, any other kind a phone of that kind.
 */
internal fun ContactEntry.toContactPoint(): ContactPoint =
    when (type) {
        ContactEntry.Type.EMAIL -> ContactPoint.Email.Eligible(id, name, contact, selected)
        else -> ContactPoint.Phone.Eligible.create(id, type.toContactPointType()!!, name, contact, selected)
    }
