/*
 * Declares a suspending check, callable only from a coroutine, that takes identifiers, optional
 * URLs, an fdis value and a card type and returns a ContactlessValidationResult.
 */
package com.velberen.android.identity.contactless

public interface ContactlessValidator {

    public suspend fun validate(
        referenceId: String,
        eventId: String?,
        url: String?,
        appId: String,
        fdis: String,
        crlUrl: String?,
        type: ContactlessCardType
    ): ContactlessValidationResult
}
