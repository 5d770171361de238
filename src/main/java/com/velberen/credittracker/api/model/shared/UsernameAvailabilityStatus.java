package com.velberen.credittracker.api.model.shared;

/** Where the live check of a chosen username stands. */
public enum UsernameAvailabilityStatus {
    /**
     * The constant order fixes the ordinals. Keep it if any status is stored by ordinal.
     */
    NOT_CHECKED,
    CHECKING,
    AVAILABLE,
    NOT_AVAILABLE,
    CANNOT_DETERMINE
}
