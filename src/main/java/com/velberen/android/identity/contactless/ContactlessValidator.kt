package com.velberen.android.identity.contactless

public interface ContactlessValidator {

    public suspend fun validate(
        accountId: String,
        accountType: String,
        token: String,
        firstName: String,
        lastName: String,
        dateOfBirth: String,
        cardType: ContactlessCardType
    ): ContactlessValidationResult
}
