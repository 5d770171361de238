/*
 * Helpers that index phone numbers by PhoneType and pick the first one with TCPA consent.
 */
package com.velberen.android.identity.fixup.autolinking.internal.model

fun List<PhoneNumber>.toPhoneNumberMap(): Map<PhoneType, PhoneNumber> {
    // On a repeated type the later number in the list wins.
    return associateBy(PhoneNumber::phoneType)
}

fun Map<PhoneType, PhoneNumber>.firstTcpaConsentedPhoneNumber(): PhoneNumber? {
    return values.firstOrNull { it.hasTcpaConsent == true }
}
