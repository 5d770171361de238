package com.velberen.android.identity.contactless

/** Whether a card tap can be offered on this device. */
public enum class ContactlessAvailability {
    /**
     * Neither of the failures below applies.
     */
    AVAILABLE,
    /** The device has no NFC reader, or it is turned off. */
    NO_NFC,
    /** The wallet service that a tap needs failed. */
    PRESTO_FAILURE
}
