package com.velberen.credittracker.shared.util;

import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;

import java.util.regex.Pattern;

/** Checks a phone number field: the given message unless the text is a ten-digit US number, else null. */
public class PhoneNumberValidator implements ValidatorInputLayout.Validator {
    private final String errorMessage;

    public PhoneNumberValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String validate(String input) {
        // Utils' phone number pattern (its dispatch key 5).
        Pattern phoneNumber = (Pattern) Utils.dispatch(new Object[0], 2, 3, 0);
        // The input is trimmed and matched in full; a null input gets the error message.
        if (input != null && phoneNumber.matcher(input.trim()).matches()) {
            return null;
        }
        return errorMessage;
    }
}
