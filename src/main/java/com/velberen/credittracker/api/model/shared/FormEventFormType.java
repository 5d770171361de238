package com.velberen.credittracker.api.model.shared;

/** The sign-up form that a form event comes from. */
public enum FormEventFormType {
    /**
     * Reordering changes ordinals, which shifts anything that stores or compares them.
     */
    PERSONAL_INFO,
    ADDRESS_INFO,
    TERMS_CONDITION
}
