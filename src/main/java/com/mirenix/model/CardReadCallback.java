package com.mirenix.model;

public interface CardReadCallback {

	enum CardReadStatus {

		/** Card reader is idle. */
		IDLE,

		/** Device is waiting for user to tap NFC card. */
		WAITING_FOR_CARD_TAP,

		/** Card has been tapped and is being read. */
		NFC_READING,

		/** AirKey payload has been retrieved. */
		AIRKEY_PAYLOAD_RETRIEVED,

		/** NFC read action failed. */
		ERROR_GENERAL_NFC_READ_FAIL,

		/** NFC read action (partially) failed. */
		ERROR_PARTIAL_NFC_READ_FAIL,

		/** Card tapped returned data that was not AirKey payload. */
		ERROR_PAYLOAD_NOT_AIRKEY,

		/** Device does not have NFC capabilities. */
		ERROR_NFC_NOT_SUPPORTED,

		/** Device NFC capabilities are not enabled. */
		ERROR_NFC_NOT_ENABLED;

		private static CardReadStatus[] statusValues = {
				IDLE, WAITING_FOR_CARD_TAP, NFC_READING, AIRKEY_PAYLOAD_RETRIEVED, ERROR_GENERAL_NFC_READ_FAIL, ERROR_PARTIAL_NFC_READ_FAIL, ERROR_PAYLOAD_NOT_AIRKEY,
				ERROR_NFC_NOT_SUPPORTED, ERROR_NFC_NOT_ENABLED
		};

	}

	void onStatusChanged(CardReadStatus status);

	void onCardRead(String cardPayload);

}
