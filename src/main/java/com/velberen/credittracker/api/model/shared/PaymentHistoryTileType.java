package com.velberen.credittracker.api.model.shared;

/** The kind of month that a payment history tile shows. */
public enum PaymentHistoryTileType {
    /**
     * Reordering changes ordinals, which shifts anything that stores or compares them.
     */
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
