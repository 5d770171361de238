package com.velberen.android.identity.contactless.helper

/** The steps and outcome of reading a card over NFC. */
public sealed class ContactlessPayloadResult {
    /** Waiting for a card. */
    public object Start : ContactlessPayloadResult()

    /** A card is being read. */
    public object Reading : ContactlessPayloadResult()

    /** The card answered with [payload]. */
    public data class Success(val payload: String) : ContactlessPayloadResult()

    /**
     * On the card-tap screen every failure is non-fatal: it shows a notice and goes back to ready
     * to read.
     */
    public sealed class Failure : ContactlessPayloadResult() {
        public object NfcNotAvailableError : Failure()
        public object NdefTagNotAvailableError : Failure()
        public object ReadError : Failure()
        public object Unexpected : Failure()
    }

    override fun toString(): String = javaClass.simpleName
}
