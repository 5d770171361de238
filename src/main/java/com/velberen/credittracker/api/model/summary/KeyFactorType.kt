package com.velberen.credittracker.api.model.summary

/** The key factor of the credit score that a screen opens on. */
enum class KeyFactorType {
    /**
     * With a single constant, a when over this type needs just this branch.
     */
    NEW_ACCOUNTS
}
