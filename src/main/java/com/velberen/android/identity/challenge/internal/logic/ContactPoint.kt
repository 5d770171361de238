/*
 * Models a contact point, an email or a phone, that may or may not be offered for a code, as a
 * two-level sealed hierarchy: kind first, then eligibility. Each concrete class passes its fields
 * up to the ContactPoint constructor, which fixes isEligible per class, so callers can branch with
 * when on the subclass or just read the flag. Eligible variants also implement
 * EligibleContactPoint, mapping its display value to the masked text, its value to the raw contact
 * point and its label to the id. resolve() turns an eligible point into the matching ineligible
 * one with the same id, masked text, raw value and stability, and returns any other point
 * unchanged.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactPointType

/**
 * masked is a plain val filled from each subclass's masked field at construction, and isEligible
 * is set by the subclass itself, true for Eligible and false for Ineligible, never by callers.
 */
sealed class ContactPoint(
    open val id: String,
    open val type: ContactPointType,
    open val contactPoint: String,
    val masked: String,
    val isEligible: Boolean,
    open val isStable: Boolean,
    open val isEnabled: Boolean) {

    /** This point kept, but no longer eligible for a code (its method isn't offered). */
    fun resolve(): ContactPoint = when (this) {
        is Email.Eligible -> Email.Ineligible(id, maskedValue, contactPoint, isStable)
        is Phone.Eligible -> Phone.Ineligible(id, type, maskedPhoneNumber, contactPoint, isStable)
        else -> this
    }

    /**
     * The type is always EMAIL here, so Email subclasses take no type, and isEnabled stays at its
     * default of true for both of them.
     */
    sealed class Email(
        override val id: String,
        open val maskedValue: String,
        contactPoint: String,
        isEligible: Boolean,
        isStable: Boolean,
        isEnabled: Boolean = true
    ) : ContactPoint(
        id = id,
        type = ContactPointType.EMAIL,
        contactPoint = contactPoint,
        masked = maskedValue,
        isEligible = isEligible,
        isStable = isStable,
        isEnabled = isEnabled
    ) {
        data class Eligible(
            override val id: String,
            override val maskedValue: String,
            override val contactPoint: String,
            override val isStable: Boolean
        ) : Email(id, maskedValue, contactPoint, true, isStable), EligibleContactPoint {
            /**
             * The UI-facing text is the masked address, while value below gives the raw
             * contactPoint.
             */
            override val displayValue: String get() = maskedValue
            override val value: String get() = contactPoint
            override val label: String get() = id
        }

        data class Ineligible(
            override val id: String,
            override val maskedValue: String,
            override val contactPoint: String,
            override val isStable: Boolean
        ) : Email(id, maskedValue, contactPoint, false, isStable)
    }

    /**
     * Unlike Email, Phone takes its type from the caller, so resolve() passes it through to
     * Ineligible.
     */
    sealed class Phone(
        id: String,
        type: ContactPointType,
        open val maskedPhoneNumber: String,
        contactPoint: String,
        isEligible: Boolean,
        isStable: Boolean,
        isEnabled: Boolean = true
    ) : ContactPoint(
        id = id,
        type = type,
        contactPoint = contactPoint,
        masked = maskedPhoneNumber,
        isEligible = isEligible,
        isStable = isStable,
        isEnabled = isEnabled
    ) {
        /**
         * The private constructor makes create() the only way to build one from outside, and it
         * leaves isEnabled true; a disabled phone comes only from disable(), whose copy keeps
         * every other field.
         */
        data class Eligible private constructor(
            override val id: String,
            override val type: ContactPointType,
            override val maskedPhoneNumber: String,
            override val contactPoint: String,
            override val isStable: Boolean,
            override val isEnabled: Boolean = true
        ) : Phone(id, type, maskedPhoneNumber, contactPoint, true, isStable), EligibleContactPoint {
            override val displayValue: String get() = maskedPhoneNumber
            override val value: String get() = contactPoint
            override val label: String get() = id

            /** The same phone, no longer offered for a code. */
            fun disable(): Eligible = copy(isEnabled = false)

            companion object {
                /** An enabled phone offered for a code. */
                fun create(
                    id: String,
                    type: ContactPointType,
                    maskedPhoneNumber: String,
                    contactPoint: String,
                    isStable: Boolean,
                ): Eligible = Eligible(id, type, maskedPhoneNumber, contactPoint, isStable)
            }
        }

        /**
         * Takes no isEnabled, so it reports the default true; resolve() does not carry the flag
         * over from a disabled Eligible.
         */
        data class Ineligible(
            override val id: String,
            override val type: ContactPointType,
            override val maskedPhoneNumber: String,
            override val contactPoint: String,
            override val isStable: Boolean
        ) : Phone(id, type, maskedPhoneNumber, contactPoint, false, isStable)
    }
}
