package com.velberen.credittracker.api.model.shared;

/** The rating of a credit score key factor, as a rating text view shows it. */
public enum KeyFactorRating {
    /**
     * Declared from lowest to highest rating, so ordinal order follows the rating.
     */
    BELOW_AVG,
    AVERAGE,
    GOOD,
    EXCELLENT
}
